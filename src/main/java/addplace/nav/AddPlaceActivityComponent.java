package addplace.nav;

/**
 * Entry point of the activity component that injects AddPlaceActivity.
 */
public interface AddPlaceActivityComponent {
    void injectActivity(com.ixsatix.travel.mobileui.addManual.place.AddPlaceActivity activity);
}
