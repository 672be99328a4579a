/*
 * Models an empty timeline slice of height 1 that reports full width only when sticky. equals,
 * hashCode and toString are written by hand, so they also cover height, which is not a constructor
 * property.
 */
package timeline

/** Slice without visible content and with a fixed height of 1. */
data class TimelineSliceInvisibleViewModel(
    override val presentationId: String,
    val isSticky: Boolean
) : TimelineSliceViewModel(false) {

    override val uniqueId: String get() = presentationId + type
    override val type get() = TimelineSliceType.Invisible
    val height = 1

    /**
     * Only sticky instances span the full width.
     */
    override val isFullWidth: Boolean get() = isSticky

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimelineSliceInvisibleViewModel) return false

        return presentationId == other.presentationId &&
                isSticky == other.isSticky &&
                height == other.height
    }

    /**
     * Uses the same fields as equals, combined with the usual multiply-by-31 pattern; height is
     * already an Int, so it is added directly.
     */
    override fun hashCode(): Int {
        var result = presentationId.hashCode()
        result = 31 * result + isSticky.hashCode()
        result = 31 * result + height
        return result
    }

    override fun toString(): String {
        return "TimelineSliceInvisibleViewModel(presentationId=$presentationId, isSticky=$isSticky, height=$height)"
    }
}
