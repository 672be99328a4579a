/*
 * Gives a view-binding activity Hilt injection. The constructor registers SolmeMexContextListener
 * to inject once the context is available. generatedComponent lazily builds a single
 * ActivityComponentManager under double-checked locking, and the default view-model factory is
 * routed through Hilt. The injected flag keeps injection to once per activity instance.
 */
package app.solmemex;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseActivity;
import components.ComponentSupplier;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

@SuppressWarnings("Injectable")
public abstract class SolmeMexBaseActivity<T extends ViewBinding>
                                extends BaseActivity<T>
                                implements ComponentSupplier {

  public SolmeMexBaseActivity() {
    // Registered in the constructor so the listener exists before the context becomes available.
    addOnContextAvailableListener(new SolmeMexContextListener(this));
  }

  // Generated component manager
  public final Object componentLock = new Object();
  public volatile ActivityComponentManager componentManager;

  @NonNull
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * SolmeMexContextListener sets this before injecting, so later context callbacks do not inject
   * again.
   */
  public boolean injected = false;

}
