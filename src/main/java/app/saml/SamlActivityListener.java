/*
 * Runs SamlActivity injection when its base activity's context becomes available.
 */
package app.saml;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixsatix.travel.mobileui.login.saml.SamlActivity;

public final class SamlActivityListener implements OnContextAvailableListener {
  public final SamlActivityBase activity;

  public SamlActivityListener(SamlActivityBase activity) {
    this.activity = activity;
  }

  // Injects the activity once, the first time a context is available.
  @Override
  public final void onContextAvailable(Context context) {
    SamlActivityBase base = activity;
    if (!base.injected) {
      // Setting the flag first makes repeat dispatches do nothing, and a cast failure or injection
      // error is not retried. The cast requires the base to be a SamlActivity.
      base.injected = true;
      ((SamlActivityInjector) base.generatedComponent()).injectSamlActivity((SamlActivity) base);
    }
  }
}
