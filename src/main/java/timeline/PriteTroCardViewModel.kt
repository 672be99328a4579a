package timeline

import app.ixrelix.IxreLixModel

/**
 * Trip suggestion is a card we can display in the trip's timeline which contains a suggestion for the user.
 * We show this information in the form of a card (title, subtitle, 2 call-to-actions).
 */
class PriteTroCardViewModel(
    tripId: String,
    val suggestionId: String,
    override val presentationId: String?,
    override val analyticsModel: IxreLixModel?,
    val title: String,
    val subtitle: String,
    val primaryAction: CardAction?,
    val secondaryAction: CardAction?,
) : TimelineSliceViewModel(false) {
    /**
     * Appends the type name, so presentationId "p1" gives "p1PriteTroCard"; a null
     * presentationId gives "nullPriteTroCard".
     */
    override val uniqueId: String
        get() = presentationId + type

    override val type: TimelineSliceType
        get() = TimelineSliceType.PriteTroCard

    /**
     * A null link means the action has no target. Otherwise the target is an app package, a web
     * address or a deep link.
     */
    class CardAction(val title: String, analyticsTitle: String, val link: ActionTarget?) {
        companion object {
            /** The action under its mapper's name for the target (PlaceCardMapper). */
            operator fun invoke(title: String, analyticsTitle: String, actionTarget: ActionTarget?) =
                CardAction(title, analyticsTitle, link = actionTarget)
        }

        sealed class ActionTarget {
            data class PackageName(val packageName: String) : ActionTarget()
            data class WebsiteUrl(val websiteUrl: String) : ActionTarget() {
                companion object {
                    /** The target under its mapper's name for the url. */
                    operator fun invoke(url: String) = WebsiteUrl(websiteUrl = url)
                }
            }
            data class DeepLink2(val deepLink: String) : ActionTarget()
        }
    }
}
