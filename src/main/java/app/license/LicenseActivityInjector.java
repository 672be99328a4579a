/*
 * Lets the activity component inject the license activity's members.
 */
package app.license;

public interface LicenseActivityInjector {
    void inject(com.ixsatix.travel.more.LicenseActivity activity);
}
