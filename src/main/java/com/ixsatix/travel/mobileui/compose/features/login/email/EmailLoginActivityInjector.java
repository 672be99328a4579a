package com.ixsatix.travel.mobileui.compose.features.login.email;

/** EmailLoginActivityBase casts the activity component to this type before injecting. */
public interface EmailLoginActivityInjector {
    void injectEmailLoginActivity(EmailLoginActivity activity);
}
