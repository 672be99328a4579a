package app.travel;

/**
 * Called on the activity's component once the activity's context is available.
 */
public interface TravelPolicyEntryPoint {
    void loadWebView(com.ixsatix.travel.web.TravelPolicyActivity activity);
}
