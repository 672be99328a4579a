/*
 * Cast target for the activity component; injects a SamlCompletionActivity.
 */
package app.saml;

import com.ixsatix.travel.mobileui.login.saml.SamlCompletionActivity;

public interface SamlCompletionInjector {
  void injectSamlCompletionActivity(SamlCompletionActivity arg0);
}
