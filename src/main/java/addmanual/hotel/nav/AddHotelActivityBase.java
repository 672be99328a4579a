/*
 * Supplies the activity's dependency-injection component, creating its manager lazily and only
 * once, and sends default ViewModel creation through Hilt's factory, which wraps the standard one.
 * Injection is started by the context listener registered in the constructor, which checks and
 * sets the injected flag.
 */
package addmanual.hotel.nav;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class AddHotelActivityBase extends AppCompatActivity implements
    dagger.hilt.internal.GeneratedComponentManager<Object> {
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public AddHotelActivityBase() {
    super();
    this.injected = false;
    addOnContextAvailableListener(new AddHotelActivityContextListener(this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: because the field is volatile, the unlocked read can skip the lock
    // once the manager exists, and the second check stops two threads from each building a
    // manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public boolean injected;
}
