/*
 * Injects a PrireTroActivity once its context becomes available. The component from
 * generatedComponent() is cast to PrireTroActivityInjector and handed the activity cast to its
 * concrete type.
 */
package app.priretro.nav;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixsatix.travel.mobileui.prireTro.PrireTroActivity;

public final class PrireTroActivityContextListener implements
    OnContextAvailableListener {
  public final BasePrireTroActivity activity;

  public PrireTroActivityContextListener(BasePrireTroActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    BasePrireTroActivity activity = this.activity;
    if (!activity.injected) {
      // Set before injecting, so any later context-available callback on the same activity returns
      // without injecting again.
      activity.injected = true;
      PrireTroActivityInjector injector = (PrireTroActivityInjector) activity.generatedComponent();
      // The cast only checks that this is the concrete activity type.
      PrireTroActivity prireTroActivity = (PrireTroActivity) activity;
      injector.inject(prireTroActivity);
    }
  }
}
