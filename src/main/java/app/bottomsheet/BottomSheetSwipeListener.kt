/*
 * Turns a horizontal swipe on a view into expanding or collapsing the discover bottom sheet. The
 * down position is stored in the sheet's touchX, and the up position is compared against it.
 */
package app.bottomsheet

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.ixsatix.travel.mobileui.discover.bottomSheet.DiscoverBottomSheet
import kotlin.math.abs

private const val SWIPE_THRESHOLD = 70f

class BottomSheetSwipeListener(private val sheet: DiscoverBottomSheet) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                sheet.touchX = event.x
            }
            MotionEvent.ACTION_UP -> {
                val xDiff = (event.x - sheet.touchX)
                // Only a move of more than 70 px counts. With down at 100, an up at 200 expands
                // the sheet, while an up at 50 (a 50 px move) does nothing.
                if (abs(xDiff) > SWIPE_THRESHOLD) {
                    if (event.x > sheet.touchX) {
                        // right
                        sheet.onExpanded()
                    } else {
                        // left
                        sheet.onCollapsed()
                    }
                }
            }
        }

        // Every event is consumed, which also keeps ACTION_UP arriving after ACTION_DOWN.
        return true
    }
}
