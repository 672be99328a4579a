package bottomsheet

import com.ixsatix.travel.mobileui.views.bottomGridSheet.BottomGridSheet

/** Sizes the sheet to its laid-out content ([height] px). */
internal fun BottomGridSheet.applyMeasuredHeight(height: Int) {
    layoutParams?.let {
        it.height = height
        layoutParams = it
    }
}
