/*
 * Injects an OktaLoginActivity; OktaLoginContextListener casts the activity's generated component
 * to this.
 */
package app.okta;

import com.ixsatix.travel.mobileui.compose.features.login.okta.OktaLoginActivity;

public interface OktaLoginInjector {
    void injectOktaLoginActivity(OktaLoginActivity activity);
}
