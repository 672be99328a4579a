/*
 * Paints a thin divider along the bottom edge of each attached menu row.
 */
package toolbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import com.emburse.allianz.travel.R

/**
 * One-pixel divider line under each menu row; with [skipLast] the last row gets none.
 */
class MenuItemDecoration(context: Context, private val skipLast: Boolean) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = context.resources.getColor(R.color.Divider, null) }
    /**
     * One dp in pixels, at least 1 px; density 3 gives 3 px.
     */
    private val height = context.resources.displayMetrics.density.coerceAtLeast(1f)

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Counts attached children, so skipLast omits the last visible row, not necessarily the
        // adapter's last.
        val count = if (skipLast) parent.childCount - 1 else parent.childCount
        for (i in 0 until count) {
            val child = parent.getChildAt(i)
            val bottom = child.bottom.toFloat()
            // The band lies within the row's bottom edge.
            canvas.drawRect(child.left.toFloat(), bottom - height, child.right.toFloat(), bottom, paint)
        }
    }
}
