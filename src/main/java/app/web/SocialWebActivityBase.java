/*
 * Themed activity base that injects itself through Hilt. Its constructor registers
 * SocialWebContextListener. When the context becomes available, that listener casts the component
 * to SocialWebInjector and injects the SocialWebActivity once. The component manager is built
 * lazily under a lock. The default view model factory is wrapped by Hilt.
 */
package app.web;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.ThemedActivity;

import components.ComponentSupplier;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class SocialWebActivityBase extends ThemedActivity implements ComponentSupplier {
    public volatile ActivityComponentManager componentManager;
    /**
     * Set by SocialWebContextListener before it injects, keeping injection to one call.
     */
    public boolean injected = false;
    public final Object lock = new Object();

    public SocialWebActivityBase() {
        addOnContextAvailableListener(new SocialWebContextListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second null check inside the lock stops two threads from
        // building two managers.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
