/*
 * Hilt plumbing for EmailLoginActivity. The constructor registers a listener that injects the
 * activity the first time a context is available, casting the lazily built activity component to
 * EmailLoginActivityInjector. View models are created through a factory that wraps the default
 * one.
 */
package com.ixsatix.travel.mobileui.compose.features.login.email;

import base.BaseActivity;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of the email-code login (EmailLoginActivity): injected once on the first context
 * callback; its view models come from Hilt's factory.
 */
public abstract class EmailLoginActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile, so the double-checked creation in generatedComponent hands other threads a fully
     * built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public EmailLoginActivityBase() {
        addOnContextAvailableListener(context -> {
            // The flag keeps injection to a single call even if the listener fires again.
            if (!injected) {
                injected = true;
                ((EmailLoginActivityInjector) generatedComponent()).injectEmailLoginActivity((EmailLoginActivity) this);
            }
        });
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

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
