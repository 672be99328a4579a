package addplace.nav;

/**
 * Entry point of the activity component that injects AddPlaceActivity.
 */
public interface AddPlaceActivityComponent {
    void injectActivity();
}
