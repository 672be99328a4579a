/*
 * Injection entry point that the context listener casts the activity component to.
 */
package app.ui.actions;

import com.ixsatix.travel.mobileui.details.place.PlaceDetailActivity;

public interface PlaceDetailInjector {
    void inject(PlaceDetailActivity placeDetailActivity);
}
