/*
 * A LinearSmoothScroller that returns one fixed snap preference for both axes, so the target
 * aligns the same way horizontally and vertically.
 */
package app.extensions

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class SnapPreferenceScroller(private val snapPreference: Int, context: Context) :
    LinearSmoothScroller(context) {
    override fun getHorizontalSnapPreference(): Int = snapPreference
    override fun getVerticalSnapPreference(): Int = snapPreference
}
