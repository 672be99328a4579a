/*
 * Base activity that wires Hilt field injection into IsosAssistanceCenterListActivity. The
 * constructor registers IsosAssistanceCenterListContextListener, which injects through the
 * component from generatedComponent(). The component manager is created lazily, only once, and
 * view models come from Hilt's activity factory.
 */
package app.isos;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import app.ui.CenterTitleActivity;

public abstract class BaseIsosAssistanceCenterListActivity extends CenterTitleActivity implements
    dagger.hilt.internal.GeneratedComponentManager<Object> {
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set to true by the context listener just before it injects, so injection runs only once per
   * instance.
   */
  public boolean injected = false;

  public BaseIsosAssistanceCenterListActivity() {
    addOnContextAvailableListener(new IsosAssistanceCenterListContextListener(this));
  }

  @NonNull
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @NonNull
  @Override
  public final Object generatedComponent() {
    // The volatile field plus a second check under componentLock means concurrent first calls
    // still create only one manager.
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
