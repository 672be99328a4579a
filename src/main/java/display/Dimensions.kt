/*
 * Converts density-independent pixels to physical pixels using the context's screen density; at
 * density 2.0, 8 dp gives 16 px.
 */
package display

import android.content.Context
import android.util.TypedValue

object Dimensions {
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
}
