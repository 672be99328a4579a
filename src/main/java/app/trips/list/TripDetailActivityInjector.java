/*
 * Declares how the activity component injects TripDetailActivity.
 */
package app.trips.list;

import com.ixsatix.travel.mobileui.details.trips.TripDetailActivity;

public interface TripDetailActivityInjector {
    public void inject(TripDetailActivity activity);
}
