/*
 * Binds a single-button timeline card. Each bind reports a TimelineShown analytics event from the
 * model's analytics data, sets the button's label and installs a click listener built from the
 * model and this holder. It overrides bindItem without calling super, so the base card background
 * and bindAny are not applied here.
 */
package app.cards

import android.view.View
import android.widget.Button
import app.timeline4.TimelineEvent
import timeline.SingleButtonViewModel
import app.analytics3.AnalyticsTracker
import app.ui.actions.PlaceDialTripClickListener
import com.emburse.allianz.travel.R

class ActionCardViewHolder(containerView: View,
                           val listener: ActionListener,
                           val tracker: AnalyticsTracker) : BaseCardViewHolder<SingleButtonViewModel>(containerView) {
    override fun bindItem(viewModel: SingleButtonViewModel) {
        val button = containerView.findViewById<Button>(R.id.button)
        val analyticsModel = viewModel.analyticsModel

        // Runs on every bind, so a recycled or rebound row reports the event again.
        tracker.onResultReceived(
            TimelineEvent.ActionableEvent.TimelineShown(
                timelineItemType = analyticsModel.timelineItemType,
                isUpcoming = analyticsModel.isUpcoming
            )
        )

        button.text = viewModel.label

        button.setOnClickListener(PlaceDialTripClickListener.Ticket(viewModel, this))
    }

    interface ActionListener {
        fun onAction(action: SingleButtonViewModel.ButtonAction)
    }
}
