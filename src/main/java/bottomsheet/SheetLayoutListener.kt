package bottomsheet

import android.view.View
import android.view.ViewTreeObserver
import com.ixsatix.travel.mobileui.views.bottomGridSheet.BottomGridSheet

/**
 * This layout listener is responsible for applying measuredHeight of bottom sheet's container to the sheet.
 * After measuredHeight is applied, onLaidOut callback is called.
 */
internal class SheetLayoutListener(
    private val contentView: View,
    private val sheet: BottomGridSheet,
    private val onLaidOut: () -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // The height is applied before onLaidOut, so the callback sees the sheet already sized.
        sheet.applyMeasuredHeight(contentView.measuredHeight)
        onLaidOut()
        // Runs once per registration. isAlive is checked because removing a listener from a dead
        // observer throws.
        if (contentView.viewTreeObserver.isAlive) {
            contentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }
}
