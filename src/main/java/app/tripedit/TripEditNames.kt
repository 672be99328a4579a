package app.tripedit

import androidx.viewbinding.ViewBinding
import app.trips3.TripItemMapper
import app.trips3.TripItemMapperDeps
import app.tripedit2.TripEndpoint
import com.emburse.allianz.travel.databinding.ActivityEditTripBinding
import com.ixsatix.travel.mobileui.details.trips.edit.TripEditActivity
import org.joda.time.LocalDate

/* The trip edit screen's binding (ActivityEditTripBinding) under the observers' names. */
private val ViewBinding.form: ActivityEditTripBinding get() = this as ActivityEditTripBinding
internal val ViewBinding.tripName get() = form.tripNameEditText
internal val ViewBinding.suggestionsContainer get() = form.suggestionsContainer
internal val ViewBinding.suggestionsTitle get() = form.suggestionsTextView
internal val ViewBinding.suggestionsRecycler get() = form.suggestionsRecyclerView

/** The trip-edit row mapper (the deps' TripItemMapper). */
internal val TripItemMapperDeps.itemMapper: TripItemMapper get() = mapper

/** Loading a day's items for the start/end pick; the item id preselects that item (the presenter's decorator). */
internal fun TripEditPresenterImpl.updateStartDate(startDate: LocalDate, startTimelineItemId: String?, callback: StartDateSuggestionCallback?) =
    updateStartDate(startDate, startTimelineItemId, callback)

internal fun TripEditPresenterImpl.updateEndDate(endDate: LocalDate, endTimelineItemId: String?, callback: EndDateSuggestionCallback?) =
    updateEndDate(endDate, endTimelineItemId, callback)

/** The item selector under the callbacks' names: minSortIndex is the insertion bound, maxSortIndex the preselected item. */
internal fun TripEditActivity.openTripItemSelector(selectedDate: LocalDate, endpoint: TripEndpoint, minSortIndex: Int?, maxSortIndex: String?) =
    openTripItemSelector(selectedDate, endpoint, minSortIndex, maxSortIndex)

/** The save result dialogs: the screen's injected dialog helper. */
internal val TripEditActivity.successDialog: app.fragment.injection.ErrorDialogHelper get() = errorDialog

internal fun app.fragment.injection.ErrorDialogHelper.showErrorMessage(activity: androidx.fragment.app.FragmentActivity, message: String?) =
    showErrorMessage(activity, message)

internal fun app.fragment.injection.MessageDialogFragment.showDialog(
    activity: androidx.fragment.app.FragmentActivity,
    callbacks: app.fragment.injection.MessageDialogFragment.MessageDialogCallbacks?
) = show(activity, callbacks)

/** A circle icon: icon tinted with iconColor on a circle of the iconTintColor resource. */
internal fun app.icons.IconDrawableFactory.newCircleIconFromResource(
    context: android.content.Context,
    iconId: Int,
    iconColor: Int,
    iconTintColor: Int,
    iconSize: app.icons.IconDrawableFactory.IconSize
) = createCircleIconFromResource(context, iconId, iconColor, iconTintColor, iconSize)

/* The item selector's binding (ActivityTripItemSelectorBinding) under the subscriber's names. */
internal val databinding.ActivityTripItemSelectorBinding.icon get() = closeButton
internal val databinding.ActivityTripItemSelectorBinding.title get() = titleView
internal val databinding.ActivityTripItemSelectorBinding.subtitle get() = subtitleView
internal val databinding.ActivityTripItemSelectorBinding.hint get() = tripItemsTextView
internal val databinding.ActivityTripItemSelectorBinding.date get() = dateView

/** The selector screen's row mapper (its injected TimelineItemMapper). */
internal val com.ixsatix.travel.mobileui.details.trips.edit.TripItemSelectorActivity.tripEditViewModelMapper get() = tracker
