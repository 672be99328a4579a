/*
 * Generic base for the car-rental detail screen, built on DetailHost. It lazily creates one
 * ActivityComponentManager that every generatedComponent call shares, and it registers the
 * listener that injects the activity. It also wraps the inherited default ViewModel factory.
 */
package app.clicklisteners;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.base.DetailHost;
import components.ComponentSupplier;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class CarRentalDetailBaseActivity<T extends ViewBinding> extends DetailHost<T> implements ComponentSupplier {


  /**
   * Volatile so that, with the lock, concurrent generatedComponent calls still create at most one
   * manager.
   */
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
  public final Object componentLock = new Object();


  /**
   * Set to true by CarRentalDetailActivityContextListener just before it injects.
   */
  public boolean injected = false;

  public CarRentalDetailBaseActivity() {
    addOnContextAvailableListener(new CarRentalDetailActivityContextListener(this));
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
