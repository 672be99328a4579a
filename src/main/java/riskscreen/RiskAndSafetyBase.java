package riskscreen;

import androidx.lifecycle.ViewModelProvider;

import app.binding.SearchScreenBinding;
import app.ui.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt glue of the risk and safety screen: the constructor registers the injecting listener (which
 * casts to RiskAndSafetyActivity), and one activity component manager is built lazily. Also gives
 * the screen the names it uses for the tool bar colour, the home button and its analytics bus.
 */
public abstract class RiskAndSafetyBase extends BaseActivity<SearchScreenBinding> implements GeneratedComponentManager<Object> {
    public final Object componentLock = new Object();
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public boolean injected = false;

    public RiskAndSafetyBase() {
        addOnContextAvailableListener(new RiskAndSafetyContextListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** Double-checked locking on a volatile field: only one manager is ever created. */
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * With the inherited setToolbarColor this makes the Kotlin property toolbarColor (only ever
     * written: the colour is not read back, so this gives 0).
     */
    public final int getToolbarColor() {
        return 0;
    }

    public final void setHomeButtonEnabled(boolean enabled) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(enabled);
        }
    }

    /** The screen's analytics events go to the injected analytics listener. */
    public final ScreenEventBus getEventBus() {
        return new ScreenEventBus(getAnalyticsRepo());
    }
}
