/*
 * Wraps a sheet so that invoking this function calls its closeSheet.
 */
package app.ui.sheet

import com.ixsatix.travel.mobileui.componentsBottomSheet.ComponentsBottomSheet

internal class SheetShowAction(val sheet: ComponentsBottomSheet) : () -> Unit {
    override fun invoke() = sheet.closeSheet()
}
