/*
 * Shifts ViewPager2 pages toward the current page so neighbours show at its edges, along the
 * pager's orientation and mirrored for right-to-left layouts.
 */
package app.extensions

import android.view.View
import androidx.annotation.Px
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.PageTransformer

/**
 * Offsets pages so that the neighbouring items peek in from the sides.
 */
class SideItemPageTransformer(
    @Px val pageMargin: Float,
    @Px val peekWidth: Float,
    private val viewPager: ViewPager2
) : PageTransformer {
    override fun transformPage(view: View, position: Float) {
        // Position 1 with pageMargin 8 and peekWidth 20 gives offset -36, pulling the next page
        // 36px back toward the centre.
        val offset = position * -(2 * pageMargin + peekWidth)
        when (viewPager.orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL ->
                view.translationX = if (ViewCompat.getLayoutDirection(viewPager) == ViewCompat.LAYOUT_DIRECTION_RTL) -offset else offset
            else                            -> view.translationY = offset
        }
    }
}
