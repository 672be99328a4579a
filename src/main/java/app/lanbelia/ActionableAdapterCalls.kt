package app.lanbelia

import app.ixrelix.TimelineAction
import timeline.TimelineActionableCardViewModel

/** The "go to" button's analytics name: the action's button text. */
internal val TimelineAction.gotoText: String
    get() = actionText

/**
 * The card's menu/website tap as the adapter builds it: the card, its holder and the adapter
 * (kind 1 of app.contact2.WebsiteOrMenuClickListener; kind 0 is the contact card's website).
 */
internal fun WebsiteOrMenuClickListener(
    model: TimelineActionableCardViewModel,
    holder: TimelineActionableAdapter.ActionableViewHolder,
    adapter: TimelineActionableAdapter
): app.contact2.WebsiteOrMenuClickListener = app.contact2.WebsiteOrMenuClickListener(model, holder, adapter, 1)

/** The analytics record of an actionable card under the names the card menu uses. */
internal fun ActionableApplicationModel(
    eventType: analytics.model.ActionableApplicationModel.ActionableEventType,
    campaignId: String?,
    templateId: String?,
    travelJournalItemId: String?,
    timelineItemTypeKey: String?,
    actionablePosition: Int,
    actionableCardsCount: Int
): analytics.model.ActionableApplicationModel = analytics.model.ActionableApplicationModel(
    eventType, campaignId, templateId, travelJournalItemId, timelineItemTypeKey, actionablePosition, actionableCardsCount
)

/** The adapter's items are held in a mutable list (ArrayList); the card menu removes from it. */
internal fun <T> List<T>.removeAt(index: Int): T = (this as MutableList<T>).removeAt(index)
