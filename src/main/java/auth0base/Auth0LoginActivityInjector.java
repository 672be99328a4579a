package auth0base;

import com.ixsatix.travel.mobileui.login.auth0.Auth0LoginActivity;

/** Auth0BaseActivity casts the activity component to this type before injecting. */
public interface Auth0LoginActivityInjector {
    void injectAuth0LoginActivity(Auth0LoginActivity activity);
}
