/*
 * Declares how the activity component injects SyneTorActivity.
 */
package app.loyalty.membership;

public interface SyneTorActivityInjector {
    public void inject(com.ixsatix.travel.mobileui.syneTor.SyneTorActivity activity);
}
