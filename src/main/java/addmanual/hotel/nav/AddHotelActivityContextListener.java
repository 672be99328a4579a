package addmanual.hotel.nav;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixsatix.travel.mobileui.addManual.hotel.AddHotelActivity;

/**
 * OnContextAvailableListener that injects the activity the first time its context becomes available.
 */
public final class AddHotelActivityContextListener implements OnContextAvailableListener {
  public final AddHotelActivityBase activity;

  public AddHotelActivityContextListener(AddHotelActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // The injected flag makes injection run at most once, even if the context becomes available
    // again.
    if (!this.activity.injected) {
      this.activity.injected = true;
      // The component from t() is created lazily on first call.
      AnalyticsTrackerApi injector = (AnalyticsTrackerApi) this.activity.generatedComponent();
      // Fails fast if this base is not an AddHotelActivity.
      AddHotelActivity addHotelActivity = (AddHotelActivity) this.activity;
      injector.inject(addHotelActivity);
    }
  }
}
