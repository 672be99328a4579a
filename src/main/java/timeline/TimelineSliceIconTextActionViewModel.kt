/*
 * Holds an icon slice tied to a trip id, with an optional spoken description. No bullet is shown,
 * and the unique id joins the presentation id and the type.
 */
package timeline

import android.graphics.drawable.Drawable
import app.ixrelix.IxreLixModel

class TimelineSliceIconTextActionViewModel(
    override val presentationId: String,
    override val analyticsModel: IxreLixModel,
    val tripId: String,
    val icon: Drawable,
    val accessibleContentDescription: String?
) : TimelineSliceViewModel(showBullet = false) {

    override val uniqueId: String
        get() = "$presentationId$type"

    override val type: TimelineSliceType
        get() = TimelineSliceType.IconTextAction
}
