/*
 * Wraps a sheet so that invoking this function calls its hideSheet.
 */
package app.ui.sheet

import com.ixsatix.travel.mobileui.componentsBottomSheet.ComponentsBottomSheet

internal class SheetHideAction(val sheet: ComponentsBottomSheet) : () -> Unit {
    override fun invoke() = sheet.hideSheet()
}
