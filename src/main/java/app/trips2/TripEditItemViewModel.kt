package app.trips2

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable

data class TripEditItemViewModel(
    val timelineItemId: String,
    val icon: Drawable,
    val subIcon: Drawable?,
    val firstText: String,
    val secondText: String,
    val tripId: String?
) {
    /** The trip tag shown on the row (TripItemAdapter); the mapper passes the item's trip. */
    val tripName: String? get() = tripId

    /**
     * Takes a LayerDrawable as the icon and always leaves subIcon null.
     */
    constructor(
        timelineItemId: String,
        icon: LayerDrawable,
        firstText: String,
        secondText: String,
        tripId: String?
    ) : this(timelineItemId, icon, null, firstText, secondText, tripId)
}
