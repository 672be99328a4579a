/*
 * Turns the context-available callback of a SamlCompletionActivityBase into a single injection of
 * that activity.
 */
package app.saml;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixsatix.travel.mobileui.login.saml.SamlCompletionActivity;

public final class SamlCompletionListener implements OnContextAvailableListener {
  public final SamlCompletionActivityBase activity;

  public SamlCompletionListener(SamlCompletionActivityBase activity) {
    this.activity = activity;
  }

  // Injects the activity once, the first time a context is available.
  @Override
  public final void onContextAvailable(Context context) {
    SamlCompletionActivityBase base = this.activity;
    if (!base.injected) {
      // The flag is set before injecting so a repeat dispatch does nothing; the cast below
      // requires the base to actually be a SamlCompletionActivity.
      base.injected = true;
      ((SamlCompletionInjector) base.generatedComponent()).injectSamlCompletionActivity((SamlCompletionActivity) base);
    }
  }
}
