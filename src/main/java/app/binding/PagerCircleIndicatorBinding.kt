/*
 * Holds the showcase dialog's ViewPager2, its CircleIndicator3 page indicator and the done and
 * skip buttons. doneButton and skipButton are both TextViews, so their argument order matters.
 */
package app.binding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import me.relex.circleindicator.CircleIndicator3

/** Views of layout/dialog_feature_showcase. */
class PagerCircleIndicatorBinding(
    private val rootView: ConstraintLayout,
    @JvmField val doneButton: TextView,
    @JvmField val indicator: CircleIndicator3,
    @JvmField val skipButton: TextView,
    @JvmField val viewPager: ViewPager2
) : ViewBinding {
    override fun getRoot(): View = rootView
}
