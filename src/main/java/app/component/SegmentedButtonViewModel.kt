/*
 * Holds an ordered list of segments for a SegmentedButton component; each segment carries an
 * optional drawable icon, a title, a selection callback and its own selected flag.
 */
package app.component

import androidx.annotation.DrawableRes

public data class SegmentedButtonViewModel(
    override val id: String,
    public val segments: List<Segment>,
) : ComponentViewModel {

    override val type: ComponentType
        get() = ComponentType.SegmentedButton

    override fun toString(): String =
        "ComponentSegmentedButtonViewModel(id=$id, segments=$segments)"

    /**
     * selected is a var, so changing it alters this segment's equals and hashCode and therefore
     * the equality of any list and view model that contain it.
     */
    public data class Segment(
        @DrawableRes
        public val icon: Int?,
        public val title: String,
        public val selectionHandler: (() -> Unit)?,
        public var selected: Boolean,
    ) {
        /** Segment(icon, text, selected, onClick), as the route filter names it. */
        public companion object {
            /**
             * Takes (icon, text, selected, onClick) in a different order from the constructor and
             * maps text to title and onClick to selectionHandler.
             */
            public operator fun invoke(
                icon: Int?,
                text: String,
                selected: Boolean,
                onClick: (() -> Unit)?,
            ): Segment = Segment(icon = icon, title = text, selectionHandler = onClick, selected = selected)
        }
    }
}
