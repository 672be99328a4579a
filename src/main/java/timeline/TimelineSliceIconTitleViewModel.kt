/*
 * Holds a slice with an icon and two rows of text for a trip, plus a spoken description. Being a
 * data class, its equality compares every constructor field.
 */
package timeline

import android.graphics.drawable.Drawable
import app.ixrelix.IxreLixModel

data class TimelineSliceIconTitleViewModel(
    override val presentationId: String,
    override val analyticsModel: IxreLixModel,
    val tripId: String,
    val icon: Drawable,
    val firstRow: String,
    val secondRow: String,
    val accessibleContentDescription: String
) : TimelineSliceViewModel(showBullet = false) {

    override val uniqueId: String
        get() = "$presentationId$type"

    override val type: TimelineSliceType
        get() = TimelineSliceType.IconTitle
}
