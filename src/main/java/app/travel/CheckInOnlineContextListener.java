/*
 * Injects the check-in activity once its context becomes available, using the component built by
 * the owner.
 */
package app.travel;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixsatix.travel.web.CheckInOnlineActivity;

public final class CheckInOnlineContextListener implements OnContextAvailableListener {
  public final CheckInOnlineBase owner;

  public CheckInOnlineContextListener(CheckInOnlineBase owner) {
    this.owner = owner;
  }

  @Override
  public final void onContextAvailable(Context context) {
    if (!owner.injected) {
      // Set before injecting so that a repeated context callback does not inject a second time.
      owner.injected = true;
      CheckInOnlineEntryPoint injector = ((CheckInOnlineEntryPoint) owner.generatedComponent());
      // Assumes the owner is a CheckInOnlineActivity; any other subclass throws ClassCastException
      // here.
      CheckInOnlineActivity activity = ((CheckInOnlineActivity) owner);
      injector.injectCheckInOnlineActivity(activity);
    }
  }
}
