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

    companion object {
        /** The action of an image button: opens the default url. */
        fun ImageButtonAction(): ButtonAction = ButtonAction()

        /**
         * The button under its mapper's names (HotelCardsMapper): uid, analytics, tripItemId as the
         * suggestion id, subiconResource, backgroundColor as the icon colour, subtitle.
         */
        operator fun invoke(
            uid: String,
            analytics: IxreLixModel,
            tripItemId: String,
            @DrawableRes iconResource: Int,
            @DrawableRes subiconResource: Int?,
            @ColorInt backgroundColor: Int,
            title: String?,
            subtitle: String?,
            action: ButtonAction
        ) = TimelineSliceButtonViewModel(uid, analytics, tripItemId, iconResource, subiconResource, backgroundColor, title, subtitle, action = action)
    }

    /**
     * With no argument, url falls back to a fixed default. toString labels the class "Action".
     */
    data class ButtonAction(val url: String = "https://booking.com") {
        override fun toString(): String = "Action(url=$url)"
    }
}
