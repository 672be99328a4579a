/*
 * Hilt base for PrireTroActivity. Its constructor registers PrireTroActivityContextListener, which
 * injects the activity on the first context callback using the component from
 * generatedComponent(). The component manager is created once, lazily, and view models come from
 * Hilt's activity factory wrapping the default one.
 */
package app.priretro.nav;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class BasePrireTroActivity extends AppCompatActivity implements
    dagger.hilt.internal.GeneratedComponentManager<Object> {
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Read and set by PrireTroActivityContextListener, so the activity is injected only once.
   */
  public boolean injected = false;

  public BasePrireTroActivity() {
    addOnContextAvailableListener(new PrireTroActivityContextListener(this));
  }

  @NonNull
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @NonNull
  @Override
  public final Object generatedComponent() {
    // The first null check avoids locking once the manager exists; the second, under
    // componentLock, keeps a racing thread from building another manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
