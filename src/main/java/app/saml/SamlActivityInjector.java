/*
 * Cast target for the activity component; injects a SamlActivity.
 */
package app.saml;

import com.ixsatix.travel.mobileui.login.saml.SamlActivity;

public interface SamlActivityInjector {
  void injectSamlActivity(SamlActivity arg0);
}
