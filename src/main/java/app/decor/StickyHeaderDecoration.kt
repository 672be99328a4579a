package app.decor

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the header of the topmost visible item over the list. The header's copy inside the list is
 * made invisible so it does not appear twice.
 */
class StickyHeaderDecoration(private val headerAdapter: HeaderAdapter) : RecyclerView.ItemDecoration() {
    /**
     * Header whose in-list view is currently invisible; null until the first header is drawn.
     */
    private var currentHeaderPosition: Int? = null
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val topChildView = parent.getChildAt(0) ?: return
        val topChildPosition = parent.getChildAdapterPosition(topChildView)
        // The top child can lack an adapter position, for example while it is animating out.
        if (topChildPosition == RecyclerView.NO_POSITION) return
        val headerPosition = headerAdapter.getHeaderPosition(topChildPosition)
        // A hidden header is neither drawn nor swapped, so the previous header's visibility stays
        // as it was.
        if (headerAdapter.isHeaderHidden(headerPosition)) return
        // When the header changes, the old header's in-list view is restored before the new one is
        // hidden, so at most one is invisible.
        if (currentHeaderPosition == null || headerPosition != currentHeaderPosition) {
            currentHeaderPosition?.let { headerAdapter.setHeaderVisibility(it, View.VISIBLE) }
            headerAdapter.setHeaderVisibility(headerPosition, View.INVISIBLE)
            currentHeaderPosition = headerPosition
        }
        val headerPos = headerAdapter.getHeaderPosition(topChildPosition)
        val header = headerAdapter.createHeaderView(headerPos, parent)
        headerAdapter.bindHeaderView(headerPos, header)
        // Calculate the layout parameters of the header view for fixing it at the top of the RecyclerView.
        if (header != null) {
            // Width is fixed to the list width and height is left free, both less the list
            // padding.
            val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
            val childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, header.layoutParams.width)
            val childHeight = ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, header.layoutParams.height)
            header.measure(childWidth, childHeight)
            // The header is laid out at the origin; the canvas translation below places it.
            header.layout(0, 0, header.measuredWidth, header.measuredHeight)
        }
        if (header == null) return
        // The actual translation X and translation Y of the header.
        val left = 0
        val top = 0
        // Find the child that touches the bottom edge of the header.
        val contactPoint = header.bottom
        var childInContact: View? = null
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // A child touches the header when it starts at or above the header's bottom edge and
            // ends below it.
            if (child.bottom > contactPoint && child.top <= contactPoint) {
                childInContact = child
                break
            }
        }
        if (childInContact == null) return
        val nextPosition = parent.getChildAdapterPosition(childInContact)
        // Skip when the touching child has no adapter position.
        if (nextPosition < 0) return
        // A pushing item shifts the header up so its bottom meets that item's top. For example, a
        // header 48 high and a child top of 30 draw the header at -18.
        if (headerAdapter.isHeaderPushed(nextPosition)) {
            c.save()
            c.translate(left.toFloat(), top + (childInContact.top - header.height).toFloat())
            header.draw(c)
            c.restore()
            return
        }
        // Otherwise the header stays pinned at the top of the list.
        c.save()
        c.translate(left.toFloat(), top.toFloat())
        header.draw(c)
        c.restore()
    }

    /**
     * Supplies header mapping, views and state to the decoration. All positions are adapter
     * positions.
     */
    interface HeaderAdapter {
        /**
         * Sets the header view Visibility for the given adapter position.
         *
         * @param headerPosition The adapter position of the header.
         * @param visibility     [View.VISIBLE] or [View.INVISIBLE].
         */
        fun setHeaderVisibility(headerPosition: Int, visibility: Int)

        /**
         * Calculates the header position from the given adapter position.
         *
         * @param adapterPosition The adapter position from which you want to map the header position.
         * @return The mapped header position.
         */
        fun getHeaderPosition(adapterPosition: Int): Int

        /**
         * Invoked when the header view should be created by the implementing class.
         *
         * @param headerPosition The adapter position of the header.
         * @param parent         The modified parent.
         * @return The created header view.
         */
        fun createHeaderView(headerPosition: Int, parent: ViewGroup): View?

        /**
         * Invoked when the header view should be bound by the implementing class.
         *
         * @param headerPosition The adapter position of the header.
         * @param headerView     The created header view.
         */
        fun bindHeaderView(headerPosition: Int, headerView: View?)

        /**
         * Invoked to check if the given header position is hidden or not.
         *
         * @param position The position to check.
         * @return Returns {@code true} if the header is hidden, otherwise {@code false}.
         */
        fun isHeaderHidden(position: Int): Boolean

        /**
         * Is header pushed.
         *
         * @param position the position in question
         * @return Returns {@code true} if the header is pushed and otherwise {@code false}
         */
        fun isHeaderPushed(position: Int): Boolean
    }
}
