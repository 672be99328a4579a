/*
 * Binds a suggestion card with a title, subtitle, close button and up to two action buttons. Each
 * bind sends a shown event. Each close or action tap, by touch or by an accessibility action,
 * sends its own event and then calls the optional listener. Events go through the send use case,
 * each with a new observer, and fields of a missing analytics model go in as null.
 */
package app.cards

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import app.accessibility.setCustomAccessibilityActions
import analytics2.EmburseAnalyticsSendUseCase as AnalyticsSendUseCase
import app.analytics3.AnalyticsTracker
import app.usecase.base.ErrorLoggingCompletableObserver
import analytics.model.PriteTroApplicationModel
import analytics.model.PriteTroApplicationModel.PriteTroEventType
import com.emburse.allianz.travel.R
import timeline.TimelineSliceViewModel
import timeline.PriteTroCardViewModel

/**
 * tracker sends the card's analytics events, and listener receives close and action taps; a null
 * listener still lets the events be sent.
 */
@StabilityInferred(parameters = 0)
class SuggestionCardHolder(containerView: View,
                           val listener: SuggestionListener?,
                           analyticsTracker: AnalyticsTracker,
                           val tracker: AnalyticsSendUseCase
) : BaseCardViewHolder<PriteTroCardViewModel>(containerView) {

    override fun bind(item: TimelineSliceViewModel) {
        bindItem(item as PriteTroCardViewModel)
    }

    override fun bindItem(model: PriteTroCardViewModel) {
        val cardText = containerView.findViewById<TextView>(R.id.cardTextTitle)
        val cardSubText = containerView.findViewById<TextView>(R.id.cardTextSubtitle)
        val closeButton = containerView.findViewById<ImageView>(R.id.closeButton)

        val primaryButton = containerView.findViewById<FrameLayout>(R.id.primaryButton)
        val primaryButtonText = containerView.findViewById<TextView>(R.id.primaryButtonText)

        val secondaryButton = containerView.findViewById<FrameLayout>(R.id.secondaryButton)
        val secondaryButtonText = containerView.findViewById<TextView>(R.id.secondaryButtonText)
        val buttonsSpace = containerView.findViewById<View>(R.id.buttonsSpace)
        // Observer for the shown event; the click handlers below make their own.
        val completableObserver = ErrorLoggingCompletableObserver()

        model.analyticsModel.let {
            // Sent on every bind, so a card bound again is reported as shown again.
            val event = PriteTroApplicationModel(PriteTroEventType.SHOWN, it?.campaignId, it?.templateId, it?.tripId, it?.timelineItemTypeName, it?.relativePosition)
            tracker.execute(completableObserver, listOf(event))
        }

        cardText.text = model.title
        cardSubText.text = model.subtitle

        val action2 = model.secondaryAction
        val action1 = model.primaryAction

        // Both actions show both buttons and the spacer. Only a primary hides the secondary button
        // and the spacer. Only a secondary hides the primary. Neither hides all three.
        if (action1 != null || action2 != null) {


            if (action2 == null) {
                secondaryButton.visibility = View.GONE
                buttonsSpace.visibility = View.GONE
            } else {
                secondaryButtonText.text = action2.title
                secondaryButton.visibility = View.VISIBLE
                buttonsSpace.visibility = View.VISIBLE

            }
            if (action1 == null) {
                primaryButton.visibility = View.GONE
            } else {
                primaryButtonText.text = action1.title
                primaryButton.visibility = View.VISIBLE
            }
        } else {
            primaryButton.visibility = View.GONE
            secondaryButton.visibility = View.GONE
            buttonsSpace.visibility = View.GONE
        }

        // Closing reports a deleted event before passing the suggestion id to the listener.
        closeButton.setOnClickListener {
            val completableObserver = ErrorLoggingCompletableObserver()
            model.analyticsModel.let {
                val event = PriteTroApplicationModel(PriteTroEventType.DELETED, it?.campaignId, it?.templateId, it?.tripId, it?.timelineItemTypeName, it?.relativePosition)
                tracker.execute(completableObserver, listOf(event))
            }
            listener?.onSuggestionClosed(model.suggestionId)
        }

        // Passes the primary action's link, or null if there is no primary action.
        primaryButton.setOnClickListener {
            val completableObserver = ErrorLoggingCompletableObserver()
            model.analyticsModel.let {
                val event = PriteTroApplicationModel(PriteTroEventType.PRIMARY_ACTION_CLICKED, it?.campaignId, it?.templateId, it?.tripId, it?.timelineItemTypeName, it?.relativePosition)
                tracker.execute(completableObserver, listOf(event))
            }
            listener?.onPrimaryActionClicked(action1?.link)
        }

        // Mirrors the primary button for the secondary action and its event.
        secondaryButton.setOnClickListener {
            val completableObserver = ErrorLoggingCompletableObserver()
            model.analyticsModel.let {
                val event = PriteTroApplicationModel(PriteTroEventType.SECONDARY_ACTION_CLICKED, it?.campaignId, it?.templateId, it?.tripId, it?.timelineItemTypeName, it?.relativePosition)
                tracker.execute(completableObserver, listOf(event))
            }
            listener?.onSecondaryActionClicked(action2?.link)
        }

        // Close is always offered; primary and secondary actions are offered only when present,
        // labelled with their titles.
        val accessibilityActions = ArrayList<AccessibilityNodeInfo.AccessibilityAction>().apply {
            add(AccessibilityNodeInfo.AccessibilityAction(
                    R.id.accessibility_suggestion_card_component_close,
                    containerView.context.getString(R.string.Close))
            )
            if (action1 != null) {
                add(AccessibilityNodeInfo.AccessibilityAction(
                        R.id.accessibility_suggestion_card_component_primary_action,
                        action1.title)
                )
            }
            if (action2 != null) {
                add(AccessibilityNodeInfo.AccessibilityAction(
                        R.id.accessibility_suggestion_card_component_secondary_action,
                        action2.title)
                )
            }
        }
        // Accessibility reads title and subtitle joined by a semicolon, as in "Rain expected;Pack
        // an umbrella".
        containerView.contentDescription = "${model.title};${model.subtitle}"
        // Each custom action repeats the matching tap handler and returns true; an unknown id
        // returns false, so it is left unhandled.
        containerView.setCustomAccessibilityActions(accessibilityActions) { accessibilityId ->
            when (accessibilityId) {
                R.id.accessibility_suggestion_card_component_close -> {
                    val completableObserver = ErrorLoggingCompletableObserver()
                    model.analyticsModel.let {
                        val event = PriteTroApplicationModel(PriteTroEventType.DELETED, it?.campaignId, it?.templateId, it?.tripId, it?.timelineItemTypeName, it?.relativePosition)
                        tracker.execute(completableObserver, listOf(event))
                    }
                    listener?.onSuggestionClosed(model.suggestionId)
                    true
                }
                R.id.accessibility_suggestion_card_component_primary_action -> {
                    val completableObserver = ErrorLoggingCompletableObserver()
                    model.analyticsModel.let {
                        val event = PriteTroApplicationModel(PriteTroEventType.PRIMARY_ACTION_CLICKED, it?.campaignId, it?.templateId, it?.tripId, it?.timelineItemTypeName, it?.relativePosition)
                        tracker.execute(completableObserver, listOf(event))
                    }
                    listener?.onPrimaryActionClicked(action1?.link)
                    true
                }
                R.id.accessibility_suggestion_card_component_secondary_action -> {
                    val completableObserver = ErrorLoggingCompletableObserver()
                    model.analyticsModel.let {
                        val event = PriteTroApplicationModel(PriteTroEventType.SECONDARY_ACTION_CLICKED, it?.campaignId, it?.templateId, it?.tripId, it?.timelineItemTypeName, it?.relativePosition)
                        tracker.execute(completableObserver, listOf(event))
                    }
                    listener?.onSecondaryActionClicked(action2?.link)
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Receives taps from the card; targets are null when the matching action is absent.
     */
    interface SuggestionListener {
        fun onSuggestionClosed(suggestionId: String)
        fun onPrimaryActionClicked(target: PriteTroCardViewModel.CardAction.ActionTarget?)
        fun onSecondaryActionClicked(target: PriteTroCardViewModel.CardAction.ActionTarget?)
    }
}
