/*
 * Injection entry point that the bottom sheet's generated component is cast to.
 */
package app.bottomsheet;

import com.ixsatix.travel.mobileui.discover.bottomSheet.DiscoverBottomSheet;

public interface BottomSheetInjector {
    void injectBottomSheet(DiscoverBottomSheet discoverBottomSheet);
}
