/*
 * Injects a CarRentalDetailActivity the first time its context becomes available. The listener
 * sets the activity's injected flag before casting the activity's component to
 * CarRentalDetailActivityInjector, so later callbacks skip the injection.
 */
package app.clicklisteners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixsatix.travel.mobileui.details.carrental.CarRentalDetailActivity;

public final class CarRentalDetailActivityContextListener implements OnContextAvailableListener{
  public final CarRentalDetailBaseActivity activity;


  public CarRentalDetailActivityContextListener(CarRentalDetailBaseActivity activity) {
    this.activity = activity;
  }


  @Override
  public void onContextAvailable(Context context) {


    if (!activity.injected) {
      activity.injected = true;
      ((CarRentalDetailActivityInjector) activity.generatedComponent()).inject((CarRentalDetailActivity) activity);
    }

  }
}
