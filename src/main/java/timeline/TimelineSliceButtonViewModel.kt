package timeline

import app.ixrelix.IxreLixModel
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

data class TimelineSliceButtonViewModel(
    override val presentationId: String?,
    override val analyticsModel: IxreLixModel,
    val suggestionId: String,
    @DrawableRes val iconResource: Int,
    @DrawableRes val subIconResource: Int?,
    @ColorInt val iconColor: Int,
    val title: String?,
    val description: String?,
    val action: ButtonAction,
) : TimelineSliceViewModel(false) {
    /**
     * Appends the type name; a null presentationId yields "nullButton".
     */
    override val uniqueId: String
        get() = presentationId + type

    override val type: TimelineSliceType
        get() = TimelineSliceType.Button

    /**
     * With no argument, url falls back to a fixed default. toString labels the class "Action".
     */
    data class ButtonAction(val url: String = "https://booking.com") {
        override fun toString(): String = "Action(url=$url)"
    }
}
