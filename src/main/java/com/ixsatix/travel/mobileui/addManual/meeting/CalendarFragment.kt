/*
 * Shows the add-meeting screen: a search field, a shadow and a nested list of calendar events
 * grouped under day headers. The view binding is built by hand, looking up each required child and
 * failing with that child's resource name when it is absent. On view creation the screen
 * configures its app bar and logs an analytics event. It then starts the presenter's events use
 * case with a refresh observer, and runs that use case again whenever a result arrives under the
 * manage-calendars request key. showCalendars turns a map of day headers to events into row
 * models, disabling events already on the timeline. showStandardAlert navigates to an alert.
 */
package com.ixsatix.travel.mobileui.addManual.meeting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.alert.AlertModel
import app.component.CalendarDayHeaderViewModel
import app.component.CalendarEventViewModel
import app.component.CardViewModel
import app.component.ComponentListViewModel
import app.component.ComponentSearchFieldViewModel
import app.component.ComponentViewModel
import app.component.ShadowViewModel
import app.component.SpaceViewModel
import databinding.FragmentCalendarBinding
import calendar.presentation2.CalendarEventPresentationModel
import calendar.presentation2.CalendarHeaderPresentationModel
import addmeeting.presenter.CalendarEventsObserver
import addmeeting.presenter.CalendarPresenter
import addmeeting.presenter.CalendarPresenterImpl
import addmeeting.presenter.CalendarView
import app.timeline4.TimelineEvent
import app.navigation2.ActionCalendarFragmentToAlertFragment
import app.navigation2.CalendarFragmentBase
import addmeeting.presenter.CalendarRefreshObserver
import app.navigation2.CloseCalendarAction
import app.navigation2.DatePickerCallback
import app.navigation2.HideKeyboardAction
import app.navigation2.ItemClickListener
import app.navigation2.OpenManageCalendarsAction
import app.navigation2.SearchTextChangedListener
import javax.inject.Inject

class CalendarFragment : CalendarFragmentBase<FragmentCalendarBinding>(), CalendarView {

    override fun getScreenName(): String = "Add meeting"

    override val recyclerView: RecyclerView
        get() = binding.componentsRecyclerView

    /**
     * Must be a CalendarPresenterImpl, because the load, back-press and result handlers all cast
     * it to that type; any other implementation throws ClassCastException there.
     */
    @Inject
    lateinit var calendarPresenter: CalendarPresenter

    /**
     * Looks up the three children in order and updates missingId before each lookup. For example,
     * if the recycler view is found but emptyCalendarLayout is not, the exception names
     * emptyCalendarLayout.
     */
    override fun inflateBinding(layoutInflater: LayoutInflater, container: ViewGroup?): FragmentCalendarBinding {
        val view = layoutInflater.inflate(R.layout.fragment_calendar, container, false)
        // Id of the first required child view that could not be found
        var missingId = R.id.componentsRecyclerView
        val componentsRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.componentsRecyclerView)
        if (componentsRecyclerView != null) {
            missingId = R.id.emptyCalendarLayout
            val emptyCalendarLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.emptyCalendarLayout)
            if (emptyCalendarLayout != null) {
                missingId = R.id.emptyCalendarMessage
                val emptyCalendarMessage = ViewBindings.findChildViewById<TextView>(view, R.id.emptyCalendarMessage)
                if (emptyCalendarMessage != null) {
                    // The inflated root is cast directly, so fragment_calendar's root must be a
                    // ConstraintLayout.
                    return FragmentCalendarBinding(
                        view as ConstraintLayout,
                        componentsRecyclerView,
                        emptyCalendarLayout,
                        emptyCalendarMessage
                    )
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Assigned in onViewCreated. showCalendars reads it, so calling showCalendars before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var searchComponent: ComponentSearchFieldViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setStatusBarColorRes(R.color.AddManuallyColor)

        setupBackButton(CloseCalendarAction(this))

        analyticsRepo.onResultReceived(TimelineEvent.AnalyticsEvent("AddManual", "Meeting", "Shown"))

        setupIconButton(
            iconId = R.drawable.ic_meeting_material,
            contentDescription = R.string.ManageCalendars,
            onClick = { OpenManageCalendarsAction(this).invoke() }
        )

        showMessage(getString(R.string.Add_meeting))

        setAppBarVisible(true)

        // Rebuilt on each view creation with no search text. This same instance heads every list
        // that showCalendars submits.
        searchComponent = ComponentSearchFieldViewModel(
            id = "searchCalendarComponent",
            label = requireContext().getString(R.string.SearchYourCalendar),
            hintSearchText = requireContext().getString(R.string.SearchYourCalendarHint),
            searchText = null,
            icon = R.drawable.ic_meeting_material,
            onClickListener = { HideKeyboardAction(this@CalendarFragment).invoke(this) },
            textChangedListener = { SearchTextChangedListener(this@CalendarFragment).invoke(this) }
        )

        val presenter = calendarPresenter as CalendarPresenterImpl
        // Starts the events load on every view creation, passing Unit as the use-case parameter.
        presenter.calendarEventsUseCase.execute(CalendarRefreshObserver(presenter), Unit)

        // Scoped to viewLifecycleOwner, so the callback is dropped with the view. The presenter's
        // view must be this fragment type for the cast to succeed, and close then finishes the
        // activity.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            ((calendarPresenter as CalendarPresenterImpl).view as CalendarFragment).close()
        }

        // Registered on the activity's fragment manager for this view's lifecycle. The result
        // bundle is ignored, and any result under REQUEST_KEY reloads the events.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            REQUEST_KEY,
            viewLifecycleOwner
        ) { _, _ ->
            val refreshedPresenter = calendarPresenter as CalendarPresenterImpl
            refreshedPresenter.calendarEventsUseCase.execute(CalendarRefreshObserver(refreshedPresenter), Unit)
        }
    }

    override fun close() {
        // Does nothing when the fragment is no longer attached, since activity is then null.
        activity?.finish()
    }

    /**
     * Builds rows per map entry in the map's iteration order. Each event yields a card and an 8dp
     * space, and the day header and its spacer are then put at the front. For example, a day with
     * two events gives header, space, card, space, card, space: six rows.
     */
    fun showCalendars(presentationModel: Map<CalendarHeaderPresentationModel, List<CalendarEventPresentationModel>>) {
        // Hides the empty-state layout whenever there is data to show, even if the map is empty.
        binding.emptyCalendarLayout.visibility = View.GONE
        val callback = DatePickerCallback(this)
        val entries = mutableListOf<ComponentViewModel>()
        presentationModel.forEach { entry ->
            val uiModels = entry.value
            val components = mutableListOf<ComponentViewModel>()
            uiModels.forEachIndexed { _, event ->
                val disabled = event.alreadyAddedToTimeline
                // Events already on the timeline get no click listener and are drawn disabled.
                val listener = if (!disabled) ItemClickListener(event, callback) else null
                // The card, event and spacer ids all derive from this hash-based id, told apart by
                // their suffixes.
                val id = event.hashCode().toString()
                components.addAll(listOf(
                    CardViewModel(
                        id = id,
                        marginLeft = 24,
                        marginRight = 24,
                        onClickListener = listener,
                        components = listOf(
                            CalendarEventViewModel(
                                id = "${id}calendarEvent",
                                meetingModel = event,
                                enabled = !disabled
                            )
                        ),
                    ),
                    SpaceViewModel(id = "${id}bottomSpace", densityIndependentPixels = 8)
                ))
            }
            val mutableComponentList = components.toMutableList()
            // The header goes at index 0 and its spacer at index 1, ahead of that day's event
            // rows. Both ids embed the day's localDateTime.
            mutableComponentList.add(
                DEFAULT_INDEX, CalendarDayHeaderViewModel(
                    "header${entry.key.localDateTime}",
                    entry.key.localDateTime
                )
            )
            mutableComponentList.add(DEFAULT_INDEX + 1, SpaceViewModel("EventSpacing${entry.key.localDateTime}", 8))

            entries.addAll(mutableComponentList)
        }
        // All days' rows are nested inside one ComponentListViewModel, placed below the search
        // field and its shadow.
        val renderedList = listOf(
            searchComponent,
            ShadowViewModel("SearchFieldShadow"),
            ComponentListViewModel(
                id = "CalendarComponents",
                components = entries
            )
        )
        submitItems(renderedList)
    }

    /**
     * A null message is shown as an empty string. The callback, when given, runs on dismiss.
     */
    fun showStandardAlert(message: String?, callback: (() -> Unit)?) {
        val destination =
            ActionCalendarFragmentToAlertFragment(
                AlertModel.StandardWithRandomTitle(
                    iconRes = R.drawable.ic_meeting_material,
                    iconColor = resources.getColor(
                        R.color.AddManuallyColor,
                        null
                    ),
                    message = message.orEmpty(),
                    onDismiss = { callback?.invoke() }
                )
            )
        findNavController().navigate(destination)
    }

    companion object {
        private const val DEFAULT_INDEX = 0
        /**
         * Key shared with the result listener in onViewCreated. Results posted under it on the
         * activity's fragment manager trigger a reload.
         */
        private const val REQUEST_KEY: String = "MANAGE_CALENDARS_REQUEST_KEY"
    }
}
