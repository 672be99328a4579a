/*
 * Describes a rounded time slice that shows a duration string, a list of actions and an
 * accessibility label. Unlike the other slices, its uniqueId is the id passed in rather than
 * presentationId plus type, and presentationId is always null.
 */
package timeline

import app.ixrelix.IxreLixModel

class TimelineSliceRoundedTimeViewModel(
    val id: String,
    override val analyticsModel: IxreLixModel,
    val durationString: String,
    val actions: List<ActionViewModel>,
    val accessibleContentDescription: String
) : TimelineSliceViewModel(false) {
    /**
     * Null for every instance, so it never tells two instances apart in equals and always adds 0
     * to the hash.
     */
    override val presentationId: String? = null
    override val uniqueId: String get() = id
    override val type get() = TimelineSliceType.RoundedTime

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimelineSliceRoundedTimeViewModel) return false

        return id == other.id &&
                presentationId == other.presentationId &&
                analyticsModel == other.analyticsModel &&
                durationString == other.durationString &&
                actions == other.actions &&
                accessibleContentDescription == other.accessibleContentDescription
    }

    /**
     * Follows equals field by field; the actions hash depends on each ActionViewModel's own
     * hashCode and on their order.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (presentationId?.hashCode() ?: 0)
        result = 31 * result + analyticsModel.hashCode()
        result = 31 * result + durationString.hashCode()
        result = 31 * result + actions.hashCode()
        result = 31 * result + accessibleContentDescription.hashCode()
        return result
    }

    override fun toString(): String {
        return "TimelineSliceRoundedTimeViewModel(id=$id, presentationId=$presentationId, analyticsModel=$analyticsModel, durationString=$durationString, actions=$actions, accessibleContentDescription=$accessibleContentDescription)"
    }
}
