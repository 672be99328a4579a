package app.timeline2;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseActivity;

import viewmodels.ViewModelFactoryHelper;

import components.ComponentSupplier;

/**
 * The constructor registers the injecting listener. Injection therefore relies on the activity
 * being a TimelineActivity, because the listener casts to it.
 */
public abstract class TimelineBaseActivity<T extends ViewBinding> extends BaseActivity<T> implements ComponentSupplier {
    public final Object componentLock = new Object();
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public boolean injected = false;

    public TimelineBaseActivity() {
        addOnContextAvailableListener(new TimelineActivityContextListener(this));
    }

    @Override // androidx.activity.ComponentActivity
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.forActivity(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking on a volatile field: only one manager is ever created, and other
     * threads never see it half-built.
     */
    @Override // components.ComponentSupplier
    public final Object t() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return this.componentManager.t();
    }
}
