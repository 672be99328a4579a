/*
 * Holds the data for a timeline slice that shows a contextual tip: its text, the category of item
 * it relates to, a title for analytics and an optional action. The action is one of three sealed
 * variants (deep link, package name or website URL), and each carries one string.
 */
package timeline

import app.ixrelix.IxreLixModel

data class TimelineSliceContextualTipViewModel(
    override val presentationId: String,
    override val analyticsModel: IxreLixModel,
    val analyticsTitle: String,
    val relatedTimelineItemType: TimelineSliceCategory,
    val text: String,
    val action: ContextualTipAction?
) : BaseSliceViewModel() {

    /**
     * Joins the presentation id with the slice type's string form, so the id stays the same for a
     * given presentation.
     */
    override val uniqueId: String
        get() = "$presentationId$type"

    override val type: TimelineSliceType
        get() = TimelineSliceType.ContextualTip

    sealed class ContextualTipAction {
        data class DeepLinkAction(val deepLink: String) : ContextualTipAction() {
            override fun toString() = "DeepLink(deepLink=$deepLink)"
        }

        data class PackageNameAction(val packageName: String) : ContextualTipAction() {
            override fun toString() = "PackageName(packageName=$packageName)"
        }

        data class WebsiteUrlAction(val websiteUrl: String) : ContextualTipAction() {
            override fun toString() = "WebsiteUrl(websiteUrl=$websiteUrl)"
        }
    }
}
