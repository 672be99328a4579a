/*
 * Lets the fragment component inject LicenseFragment's members.
 */
package app.license;

public interface FragmentInjector {
    void injectLicenseFragment(LicenseFragment fragment);
}
