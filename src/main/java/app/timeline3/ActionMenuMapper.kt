/*
 * Turns a timeline item's action presentation into an ActionViewModel made of a localized title
 * and an ActionType holding the data that action needs. Titles come from string resources read
 * through the injected Context. Coordinates pass through the field-injected coordinateMapper, so
 * it must be set by injection before any action with a coordinate is mapped.
 */
package app.timeline3

import android.content.Context
import app.trip.timeline.TimelineItemActionPresentation
import app.trip.timeline.TimelineItemActionPresentation.TimelineItemAction
import com.emburse.allianz.travel.R
import timeline.ActionViewModel
import timeline.ActionViewModel.ActionType
import mobileui.mapper.CoordinateMapper
import javax.inject.Inject

class ActionMenuMapper @Inject constructor(
    private val context: Context
) {
    /**
     * Field-injected after construction, so reading it before injection throws
     * UninitializedPropertyAccessException. The Call and Delete branches are the only ones that
     * never read it.
     */
    @Inject
    lateinit var coordinateMapper: CoordinateMapper

    /**
     * The three Discover variants all yield ActionType.DiscoverAction with the same mapped
     * coordinate. Only the title string differs, so the resulting action alone does not tell them
     * apart.
     */
    fun mapAction(presentationViewModel: TimelineItemActionPresentation): ActionViewModel {
        // Inside with, the bare from in the TakeMeThere and Replan branches is the receiver's
        // from. It is optional and is mapped only when non-null, while to is always mapped.
        // ShowTaxiDriverAction takes its menu title from R.string.go_full_screen, and the item's
        // own title goes into the action.
        return with(presentationViewModel.type) {
            // This when is an expression with no else branch, so it must cover every
            // TimelineItemAction case. A newly added case stops compilation until a branch for it
            // is added here.
            when (this@with) {
                is TimelineItemAction.CallAction -> ActionViewModel(
                    title = context.getString(R.string.Call),
                    action = ActionType.CallAction(phoneNumber = this@with.phoneNumber)
                )
                is TimelineItemAction.DiscoverAction -> ActionViewModel(
                    title = context.getString(R.string.Discover),
                    action = ActionType.DiscoverAction(coordinate = coordinateMapper.toViewModel(this@with.coordinate))
                )
                is TimelineItemAction.DiscoverArrivalLocationAction -> ActionViewModel(
                    title = context.getString(R.string.DiscoverArrivalLocation),
                    action = ActionType.DiscoverAction(coordinate = coordinateMapper.toViewModel(this@with.coordinate))
                )
                is TimelineItemAction.DiscoverDepartureLocationAction -> ActionViewModel(
                    title = context.getString(R.string.DiscoverDepartureLocation),
                    action = ActionType.DiscoverAction(coordinate = coordinateMapper.toViewModel(this@with.coordinate))
                )
                is TimelineItemAction.TakeMeThereAction -> ActionViewModel(
                    title = context.getString(R.string.take_me_here),
                    action = ActionType.TakeMeThereAction(
                        from = from?.let { coordinateMapper.toViewModel(it) },
                        fromName = this@with.fromName,
                        to = coordinateMapper.toViewModel(this@with.to),
                        toName = this@with.toName,
                        date = this@with.date
                    )
                )
                is TimelineItemAction.ReplanTakeMeThereAction -> ActionViewModel(
                    title = context.getString(R.string.Replan),
                    action = ActionType.ReplanTakeMeThereAction(
                        from = from?.let { coordinateMapper.toViewModel(it) },
                        fromName = this@with.fromName,
                        to = coordinateMapper.toViewModel(this@with.to),
                        toName = this@with.toName,
                        date = this@with.date,
                        tripItemId = this@with.tripItemId)
                )
                is TimelineItemAction.DeleteAction -> ActionViewModel(
                    title = context.getString(R.string.Delete),
                    action = ActionType.DeleteAction(
                        identifier = this@with.identifier
                    )
                )
                is TimelineItemAction.ShowTaxiDriverAction -> ActionViewModel(
                    title = context.getString(R.string.go_full_screen),
                    action = ActionType.ShowTaxiDriverAction(title = this@with.title,
                        coordinate = coordinateMapper.toViewModel(this@with.coordinate),
                        body = this@with.body)
                )
            }
        }
    }
}
