/*
 * Declares the member-injection call that the ZenleRix activity's component must provide.
 */
package app.zenlerix;

public interface ZenleRixInjector {
    void inject(com.ixsatix.travel.detailviews.transport.ZenleRixActivity activity);
}
