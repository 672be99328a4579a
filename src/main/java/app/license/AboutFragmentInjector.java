/*
 * Lets the fragment component inject AboutFragment's members.
 */
package app.license;

public interface AboutFragmentInjector {
    void injectFragment(AboutFragment fragment);
}
