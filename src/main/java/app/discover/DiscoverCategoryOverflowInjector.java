/*
 * Lets the activity component inject the overflow activity's members.
 */
package app.discover;

import com.ixsatix.travel.mobileui.discover.filterOverflowScreen.DiscoverCategoryOverflowActivity;

public interface DiscoverCategoryOverflowInjector {
    void inject(DiscoverCategoryOverflowActivity activity);
}
