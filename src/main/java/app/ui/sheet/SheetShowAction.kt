package app.ui.sheet

import com.ixsatix.travel.mobileui.componentsBottomSheet.ComponentsBottomSheet

class SheetShowAction(val sheet: ComponentsBottomSheet) : () -> Unit {
    override fun invoke() = sheet.closeSheet()
}
