/*
 * Maps a PriteTro suggestion presentation model into a single PriteTroCardViewModel carrying an
 * IxreLixModel for analytics. The card's primary and secondary actions each go through mapAddress.
 * mapAddress picks one link target per action and runs deep links through the injected
 * PlusEscaper.
 */
package app.timeline3

import app.mapper.PlusEscaper
import app.ixrelix.IxreLixModel
import app.ixrelix.TimelineItemType
import app.trip.timeline.TimelineItemPriteTroPresentationModel
import app.trip.timeline.TimelineItemPriteTroPresentationModel.Action
import timeline.TimelineSliceViewModel
import timeline.PriteTroCardViewModel
import timeline.PriteTroCardViewModel.CardAction
import javax.inject.Inject

class PlaceCardMapper @Inject constructor(private val addressFormatter: PlusEscaper) {
    /**
     * Targets are tried in the order packageName, deepLink, websiteUrl, and null or empty values
     * are skipped. If none is usable, the CardAction keeps its title and analyticsTitle with a
     * null target. This order differs from the banner links in ChecklistCardMapper, where a deep
     * link wins over a package name.
     */
    fun mapAddress(action: Action): PriteTroCardViewModel.CardAction {
        val targetAction: CardAction.ActionTarget? = when {
            // A null packageName makes the safe call yield null, which is not equal to true, so
            // the branch is skipped in the same way as for an empty string.
            action.packageName?.isNotEmpty() == true -> {
                CardAction.ActionTarget.PackageName(packageName = action.packageName)
            }
            action.deepLink?.isNotEmpty() == true -> {
                // escape '+' characters in the deep link, falling back to the original
                val fixedParam = addressFormatter.escapePlus(action.deepLink) ?: action.deepLink
                CardAction.ActionTarget.DeepLink2(deepLink = fixedParam)
            }
            action.websiteUrl?.isNotEmpty() == true -> {
                CardAction.ActionTarget.WebsiteUrl(url = action.websiteUrl)
            }
            else -> null
        }

        return CardAction(
            title = action.title,
            analyticsTitle = action.analyticsTitle,
            actionTarget = targetAction
        )
    }
    fun buildPlaceCards(presentationModel: TimelineItemPriteTroPresentationModel, type: app.trip.timeline.TimelineItemType): List<TimelineSliceViewModel> = buildList {
        // isUpcoming is always false for this card type. The referenced timeline item's id is
        // recorded, and the position is recorded as the name of the relativePosition enum
        // constant.
        val analytics = IxreLixModel(
            timelineItemType = TimelineItemType.TimelineItemTypePriteTro,
            isUpcoming = false,
            reference = presentationModel.reference.timelineItemId,
            templateId = presentationModel.templateId,
            campaignId = presentationModel.campaignId,
            timelineItemTypeName = type.displayName,
            relativePosition = presentationModel.reference.relativePosition.name,
            tripId = presentationModel.tripId
        )

        // Each action is mapped only when present, and a missing primary or secondary action stays
        // null on the card.
        add(PriteTroCardViewModel(
                suggestionId = presentationModel.tripId,
                uid= presentationModel.suggestionId,
                imageUrl = presentationModel.imageUrl,
                analytics = analytics,
                title = presentationModel.title,
                subtitle = presentationModel.subtitle,
                primaryAction = presentationModel.primaryAction?.let {
                    mapAddress(it)
                },
                secondaryAction = presentationModel.secondaryAction?.let {
                    mapAddress(it)
                }
        ))
    }
}

/** The item type's analytics name (getDisplayName), as this mapper reads it. */
private val app.trip.timeline.TimelineItemType.displayName: String get() = getDisplayName()

/*
 * The suggestion card under this file's names, in the constructor's order: suggestionId is the
 * trip id, uid the suggestion's id, imageUrl the presentation id (the model field the older names
 * call imageUrl, its campaign id: a card without one diffs as "nullPriteTroCard").
 */
private fun PriteTroCardViewModel(
    suggestionId: String,
    uid: String,
    imageUrl: String?,
    analytics: IxreLixModel?,
    title: String,
    subtitle: String,
    primaryAction: CardAction?,
    secondaryAction: CardAction?
) = PriteTroCardViewModel(suggestionId, uid, imageUrl, analytics, title, subtitle, primaryAction, secondaryAction)

/**
 * Extension properties apply only where the model has no member with the same name. A member
 * property named suggestionId or imageUrl would be read instead of these getters.
 */
private val TimelineItemPriteTroPresentationModel.suggestionId: String get() = id
private val TimelineItemPriteTroPresentationModel.imageUrl: String? get() = campaignId
