/*
 * Lets the activity component inject the about activity's members.
 */
package app.license;

public interface AboutActivityInjector {
    void inject(com.ixsatix.travel.more.AboutActivity activity);
}
