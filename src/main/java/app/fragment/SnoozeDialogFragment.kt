/*
 * Shows a grid of snooze choices for a card and reports the outcome through the navigation
 * listener. onViewCreated works out the offered dates from the current time and turns them into
 * presentation models, then into icon, title and time rows. It logs a shown event for each option
 * and wires the grid's adapter and click listener. The same ordered list backs both, so a grid
 * position maps to one option. Cancelling the dialog reports SnoozeCancelled, and close() from the
 * view interface dismisses it.
 */
package app.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.GridView
import androidx.viewbinding.ViewBindings
import app.binding.GridBinding
import app.date.DateFilter
import app.schedule.category.ContextHolder
import app.schedule.category.DateCategoryMapper
import app.timeline4.TimelineEvent
import app.util2.DensityUtils
import calendar.presentation.ManageCalendarsPresenter
import calendar.presentation.ManageCalendarsPresenterImpl
import calendar.presentation.ManageCalendarsView
import com.emburse.allianz.travel.R
import org.joda.time.DateTime
import org.joda.time.DateTimeConstants
import org.joda.time.format.DateTimeFormat
import snooze.SnoozeOptionPresentationModel
import snooze2.SnoozeOptionViewModel
import javax.inject.Inject

class SnoozeDialogFragment : ComponentFragment(), ManageCalendarsView {

    @Inject
    lateinit var snoozeOptionMapper: ContextHolder
    @Inject
    lateinit var snoozePresenter: ManageCalendarsPresenter
    @Inject
    lateinit var snoozeCategoryAnalyticsMapper: DateCategoryMapper

    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var binding: GridBinding

    override fun close() {
        dismiss()
    }

    /**
     * Cancelling the dialog comes here rather than through the click listener, so the result is
     * reported as a cancel.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        navigationListener().onResultReceived(TimelineEvent.SnoozeEvent.SnoozeCancelled)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_card_snooze, container, false)
        val gridView = ViewBindings.findChildViewById<GridView>(view, R.id.gridView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.gridView)
            )
        val root = view as FrameLayout
        binding = GridBinding(root, gridView)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This cast, and the later cast of presenter.view, throw ClassCastException if the
        // injected presenter or its view is of another type.
        val presenter = snoozePresenter as ManageCalendarsPresenterImpl
        // Example: Wednesday 15:00 yields LaterToday 18:00, Tomorrow, ThisWeekend and NextWeek.
        // Friday 18:00 yields Tomorrow (Saturday 08:00), NextWeek (Monday 08:00) and NextWeekend
        // (the following Saturday 08:00), in that order.
        val now = DateTime.now()

        // "Later today" is only offered before 17:00, the weekend options depend on the current day
        val options = listOfNotNull<DateFilter>(
            if (now.hourOfDay < 17) {
                // Later today is 18:00 on the current day, so before 17:00 it is always at least
                // an hour ahead.
                DateFilter.LaterToday(now.withTime(18, 0, 0, 0))
            } else {
                null
            },
            DateFilter.Tomorrow(now.plusDays(1).withTime(8, 0, 0, 0)),
            if (now.dayOfWeek in DateTimeConstants.FRIDAY..DateTimeConstants.SUNDAY) {
                null
            } else {
                // From Monday to Thursday this resolves to the Saturday of the current
                // Monday-based Joda week. For example, Wednesday gives the coming Saturday at
                // 08:00.
                DateFilter.ThisWeekend(
                    now.withDayOfWeek(DateTimeConstants.SATURDAY).withTime(8, 0, 0, 0)
                )
            },
            if (now.dayOfWeek == DateTimeConstants.SUNDAY) {
                null
            } else {
                DateFilter.NextWeek(
                    now.plusWeeks(1).withDayOfWeek(DateTimeConstants.MONDAY).withTime(8, 0, 0, 0)
                )
            },
            if (now.dayOfWeek in DateTimeConstants.FRIDAY..DateTimeConstants.SUNDAY) {
                // Sunday plus six days is the coming Saturday. Friday or Saturday moves one week
                // on and takes that week's Saturday, so Friday gives the Saturday eight days later
                // and Saturday gives the one seven days later.
                val nextSaturday = if (now.dayOfWeek == DateTimeConstants.SUNDAY) {
                    now.plusDays(6)
                } else {
                    now.plusWeeks(1).withDayOfWeek(DateTimeConstants.SATURDAY)
                }
                DateFilter.NextWeekend(nextSaturday.withTime(8, 0, 0, 0))
            } else {
                null
            }
        ).map { filter ->
            when (filter) {
                is DateFilter.LaterToday -> SnoozeOptionPresentationModel(
                    SnoozeOptionPresentationModel.SnoozeKind.LaterToday, filter.date
                )
                is DateFilter.Tomorrow -> SnoozeOptionPresentationModel(
                    SnoozeOptionPresentationModel.SnoozeKind.Tomorrow, filter.date
                )
                is DateFilter.ThisWeekend -> SnoozeOptionPresentationModel(
                    SnoozeOptionPresentationModel.SnoozeKind.ThisWeekend, filter.date
                )
                is DateFilter.NextWeek -> SnoozeOptionPresentationModel(
                    SnoozeOptionPresentationModel.SnoozeKind.NextWeek, filter.date
                )
                is DateFilter.NextWeekend -> SnoozeOptionPresentationModel(
                    SnoozeOptionPresentationModel.SnoozeKind.NextWeekend, filter.date
                )
            }
        }

        // All UI wiring below goes through the presenter's view, cast back to this fragment type.
        val screen = presenter.view as SnoozeDialogFragment

        val optionList = options.map { option ->
            val mapper = screen.snoozeOptionMapper
            // Both weekend kinds share one icon. Titles come from the context held by the injected
            // ContextHolder.
            val icon = when (option.kind) {
                SnoozeOptionPresentationModel.SnoozeKind.LaterToday -> R.drawable.ic_snooze_later_today
                SnoozeOptionPresentationModel.SnoozeKind.Tomorrow -> R.drawable.ic_snooze_tomorrow
                SnoozeOptionPresentationModel.SnoozeKind.ThisWeekend,
                SnoozeOptionPresentationModel.SnoozeKind.NextWeekend -> R.drawable.ic_snooze_weekend
                SnoozeOptionPresentationModel.SnoozeKind.NextWeek -> R.drawable.ic_snooze_next_week
            }
            val context = mapper.context
            val title = when (option.kind) {
                SnoozeOptionPresentationModel.SnoozeKind.LaterToday -> context.getString(R.string.LaterToday)
                SnoozeOptionPresentationModel.SnoozeKind.Tomorrow -> context.getString(R.string.Tomorrow)
                SnoozeOptionPresentationModel.SnoozeKind.ThisWeekend -> context.getString(R.string.ThisWeekend)
                SnoozeOptionPresentationModel.SnoozeKind.NextWeek -> context.getString(R.string.NextWeek)
                SnoozeOptionPresentationModel.SnoozeKind.NextWeekend -> context.getString(R.string.NextWeekend)
            }
            // Options of the current day only show the time
            var formatter = DateTimeFormat.forPattern("EEE HH:mm")
            // Only options that fall on today's date, such as LaterToday, drop the weekday: 18:00
            // versus Thu 08:00.
            if (DensityUtils.isSameDay(option.date, DateTime.now())) {
                formatter = DateTimeFormat.forPattern("HH:mm")
            }
            SnoozeOptionViewModel(icon, title, option.date.toString(formatter))
        }

        // Sends one SnoozeOptionShown event for each offered option, in list order, with its kind
        // mapped by the analytics mapper.
        options.forEach { option -> screen.navigationListener().onResultReceived(
            TimelineEvent.SnoozeEvent.SnoozeOptionShown(
                screen.snoozeCategoryAnalyticsMapper.toScheduleDate(option.kind))) }

        screen.binding.gridView.adapter = SnoozeOptionAdapter(screen.requireContext(), optionList)
        // The listener gets the presentation models in the same order as the adapter rows, so the
        // tapped position selects the matching date.
        screen.binding.gridView.onItemClickListener =
            SnoozeOptionClickListener(options, screen)
    }
}
