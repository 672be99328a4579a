/*
 * Base activity for the add-train screen. It lazily creates a single ActivityComponentManager and
 * returns that manager's component, which the listener registered in the constructor uses for
 * injection. It also wraps the inherited default ViewModel factory through
 * DefaultViewModelFactories.
 */
package addtrain.hilt;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class AddTrainBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {


  /**
   * Volatile so that, with the lock, the double-checked creation in generatedComponent builds at
   * most one manager even when threads race.
   */
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
  public final Object componentLock = new Object();


  /**
   * Set to true by AddTrainActivityContextListener just before it injects.
   */
  public boolean injected = false;

  public AddTrainBaseActivity() {
    // Registered in the constructor so the listener is in place before the context first becomes
    // available.
    addOnContextAvailableListener(new AddTrainActivityContextListener(this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
