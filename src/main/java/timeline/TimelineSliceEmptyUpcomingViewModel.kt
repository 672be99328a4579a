/*
 * Describes the slice shown when the upcoming timeline is empty: a text, a count and a list of
 * buttons. Each button pairs an icon and text with a kind taken from a fixed enum, and no bullet
 * is drawn.
 */
package timeline

import android.graphics.drawable.Drawable
import app.ixrelix.IxreLixModel

class TimelineSliceEmptyUpcomingViewModel(
    override val presentationId: String,
    override val analyticsModel: IxreLixModel,
    val text: String,
    val buttons: List<ButtonViewModel>,
    val count: Int,
) : TimelineSliceViewModel(showBullet = false) {

    override val uniqueId: String
        get() = "$presentationId$type"

    override val type: TimelineSliceType
        get() = TimelineSliceType.EmptyUpcomingTimeline

    data class ButtonViewModel(
        val type: EmptyUpcomingButtonType,
        val icon: Drawable,
        val text: String,
    )

    enum class EmptyUpcomingButtonType {
        TravelProgram,
        Contacts,
        Faq,
        Destinations,
        Discover,
        RiskAndSafety,
        CarbonFootprint,
        MyProfile,
        Introduction,
        Custom,
        SyneTor,
    }
}
