/*
 * A timeline entry showing a top destination city image with an optional deep link. It belongs to
 * no trip item or day, so dayId and tripItemId are always null.
 */
package app.trip.timeline

data class TimelineItemTopDestinationCityImageModel(
    val imageUrl: String?,
    val deepLinkUrl: String?,
    val cityName: String?
) : TimelineItem {
    override val dayId: Int?
        get() = null

    override val tripItemId: String?
        get() = null

    override val type: TimelineItemType
        get() =  TimelineItemType.TopDestinationCityImage

    override val uid: String
        get() = TimelineItem.UidHelper.buildUid(this)

    /**
     * Every field is nullable and the != checks are null-safe, so two instances whose fields are
     * all null are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimelineItemTopDestinationCityImageModel) return false

        if (imageUrl != other.imageUrl) return false
        if (deepLinkUrl != other.deepLinkUrl) return false
        if (cityName != other.cityName) return false

        return true
    }
}
