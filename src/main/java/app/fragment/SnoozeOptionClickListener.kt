/*
 * Handles a tap on a snooze row. With a valid position and a suggestion_id argument, it stores the
 * chosen date for that card, reruns the presenter's cards use case and reports the tapped kind. In
 * every case it then posts SecondStatusEvent and dismisses the dialog.
 */
package app.fragment

import android.view.View
import android.widget.AdapterView
import app.events.AppEvent
import app.events.EventBus
import app.timeline4.TimelineEvent
import calendar.presentation.ErrorLoggingObserver
import calendar.presentation.ManageCalendarsPresenterImpl
import snooze.SnoozeOptionPresentationModel
import app.suggestions2.storage

class SnoozeOptionClickListener(
    private val options: List<SnoozeOptionPresentationModel>,
    private val fragment: SnoozeDialogFragment
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val selectedSnoozeOption = options.getOrNull(position)
        // The card ID is read from the fragment's arguments. Without it nothing is saved, but the
        // dialog still closes.
        val cardId = fragment.arguments?.getString("suggestion_id")
        if (selectedSnoozeOption != null && cardId != null) {
            val presenter = fragment.snoozePresenter as ManageCalendarsPresenterImpl
            presenter.snoozeCardInteractor.storage.saveDate(cardId, selectedSnoozeOption.date)
            // Runs after saveDate with a null parameter, and its outcome only reaches
            // ErrorLoggingObserver.
            presenter.cardsUseCase.execute(ErrorLoggingObserver(), null)
            fragment.navigationListener().onResultReceived(TimelineEvent.SnoozeEvent.SnoozeOptionTapped(
                fragment.snoozeCategoryAnalyticsMapper.toScheduleDate(selectedSnoozeOption.kind)))
        }
        EventBus.post(app.events.BusEvent.StatusEvent.SecondStatusEvent)
        fragment.dismiss()
    }
}
