/*
 * Abstract base that hooks the LorvaLor activity into Hilt in the same way: a context listener
 * injects it once, and a lazily built, cached component manager backs both injection and the
 * view-model factory. It also adds helpers for screen analytics and for toggling the app bar
 * shadow.
 */
package app.contact2;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseActivity;

public abstract class LorvaLorBaseActivity extends BaseActivity<ViewBinding> implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public final Object componentLock = new Object();
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    /**
     * Checked and set only by LorvaLorContextListener; stays true after the first context
     * callback.
     */
    public boolean injected = false;

    public LorvaLorBaseActivity() {
        super();
        this.addOnContextAvailableListener(new LorvaLorContextListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
    }

    /** The screen's analytics: events go to the injected analytics listener. */
    public final app.ui.base.ScreenEventTracker getTracker() {
        // Builds a new tracker on every call instead of caching one, each wrapping the current
        // analytics repository.
        return new app.ui.base.ScreenEventTracker(getAnalyticsRepo());
    }

    /** Shows or hides the tool bar's shadow (the app bar's 4dp elevation). */
    public final void setToolbarShadowVisible(boolean visible) {
        // Converts 4dp to pixels with the display density, so a density of 3.0 gives 12px; hiding
        // sets 0 so no shadow is drawn.
        getBaseBinding().appBar.setElevation(visible ? 4 * getResources().getDisplayMetrics().density : 0f);
    }

    // Creates the component manager lazily with double-checked locking
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // One manager per activity instance; the second null check stops two racing
                    // threads from each creating one.
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
