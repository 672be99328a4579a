/*
 * Injection hook that fills a ComponentsBottomSheet's dependencies from a component.
 */
package app.ui.sheet;

import com.ixsatix.travel.mobileui.componentsBottomSheet.ComponentsBottomSheet;

public interface BottomSheetInjector {
    void injectInto(ComponentsBottomSheet componentsBottomSheetKt);
}
