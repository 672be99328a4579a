/*
 * Handles taps for several unrelated screens through one listener, choosing the behaviour by the
 * integer kind passed in. The host and payload are stored untyped and cast to concrete types only
 * inside onClick, so a wrong pairing does not fail when the listener is built but throws a
 * ClassCastException on the first tap. The two secondary constructors fix the kind and argument
 * order for the car rental map button and the actionable card button. Every branch either starts
 * an activity, calls a presenter or use case, or forwards to an optional listener, and most also
 * log an analytics event.
 */
package app.clicklisteners

import app.lanbelia.TimelineActionableAdapter
import analytics.model.ActionableApplicationModel
import android.content.Intent
import android.view.View
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.details.carrental.CarRentalDetailActivity
import com.ixsatix.travel.mobileui.details.hotel.HotelDetailActivity
import com.ixsatix.travel.mobileui.details.place.PlaceDetailActivity
import com.ixsatix.travel.mobileui.details.trips.edit.TripEditActivity
import com.ixsatix.travel.mobileui.map.SolmeMexActivity
import com.ixsatix.travel.mobileui.messages.MessageAdapter.MessageViewHolder
import com.ixsatix.travel.mobileui.messages.model.MessageViewModel
import app.flight.model.CoordinatePresentationModel
import app.timeline4.TimelineEvent
import app.extensions.startActivityNewTask
import place.PlaceDetailsPresentationModel
import app.promotion.ui.PromotionCardViewHolder
import app.promotion2.PromotionSliceListItem
import timeline.TimelineActionableCardViewModel
import app.tripedit.TripEditPresenterImpl
import app.tripedit.TripSaveObserver
import app.trips.EditTrip
import app.usecase.base.ErrorLoggingCompletableObserver

/**
 * actionType picks the branch in onClick: 0 to 5 each have their own case, and any other value,
 * including 6 from the actionable constructor, falls to the actionable card case. host and payload
 * must match the types that branch casts them to.
 */
class ActionClickListener(
    private val actionType: Int,
    private val host: Any?,
    private val payload: Any?
) : View.OnClickListener {

    /** The actionable card's action button, as TimelineActionableAdapter builds it (the last kind). */
    constructor(actionable: TimelineActionableCardViewModel, adapter: TimelineActionableAdapter) : this(6, actionable, adapter)

    /** The car rental screen's pick-up map button (kind 0). */
    constructor(activity: CarRentalDetailActivity, coordinate: CoordinatePresentationModel) : this(0, activity, coordinate)

    /**
     * The tapped view v is not used; everything comes from the fields set at construction.
     */
    override fun onClick(v: View?) {
        when (actionType) {
            // Opens the map screen at the rental coordinate, passing latitude and longitude as
            // separate extras, then logs the map event after the launch.
            0 -> {
                val activity = host as CarRentalDetailActivity
                val coordinate = payload as CoordinatePresentationModel
                val intent = Intent()
                    .setClass(activity, SolmeMexActivity::class.java)
                    .apply {
                        putExtra("latitude", coordinate.latitude)
                        putExtra("longitude", coordinate.longitude)
                    }
                activity.startActivity(intent)
                activity.analytics().logEvent(TimelineEvent.CarRental.MapSelected)
            }

            1 -> {
                (host as HotelDetailActivity).analytics().logEvent(TimelineEvent.Hotel.HotelEmailed)
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    // EXTRA_EMAIL expects an array of addresses, so the single address in payload
                    // is wrapped in a one-element array.
                    putExtra(Intent.EXTRA_EMAIL, arrayOf(payload as String))
                }
                // The chooser lets the user pick which app sends the mail, and its title comes
                // from the email string resource.
                host.startActivityNewTask(Intent.createChooser(intent, host.getString(R.string.email)))
            }

            2 -> {
                val placeItem = payload as PlaceDetailsPresentationModel
                (host as PlaceDetailActivity).analytics().logEvent(TimelineEvent.Place.PlaceRemoved)
                // The place is removed through the activity's presenter rather than here, after
                // the removal event is logged.
                host.presenter().removePlace(placeItem)
            }
            3 -> {
                // tripId may be null and is only used for the analytics event; the trip that is
                // saved is identified by presenter.tripModel.id.
                val tripId = payload as String?
                (host as TripEditActivity).analytics().logEvent(TimelineEvent.TripEdit.ApplyTapped(tripId))
                val presenter = host.getTripPresenter() as TripEditPresenterImpl
                val view = presenter.view as TripEditActivity
                // Save is disabled and progress shown before the use case runs, so the button
                // cannot start a second save while this one is in flight.
                view.setSaveEnabled(false)
                view.showProgress(true)
                val observer = TripSaveObserver(presenter)
                val id = presenter.tripModel.id
                val name = presenter.tripModel.name
                val startDate = presenter.tripModel.startDate
                // A missing start or end location gives a null id in the params instead of
                // throwing.
                val startLocationId = presenter.tripModel.startLocation?.id
                val endDate = presenter.tripModel.endDate
                val endLocationId = presenter.tripModel.endLocation?.id
                val params = EditTrip.Params(id, name, startDate, startLocationId, endDate, endLocationId)
                // The save result goes to TripSaveObserver, which is bound to the same presenter.
                presenter.editTrip.execute(observer, params)
            }

            4 -> {
                val viewHolder = host as MessageViewHolder
                val messageViewModel = payload as MessageViewModel
                // With no listener attached, the safe call makes the tap do nothing.
                viewHolder.actionViewListener?.actionViewShown(messageViewModel)
            }

            5 -> {
                val viewHolder = host as PromotionCardViewHolder
                val promotion = payload as PromotionSliceListItem
                // Only the promotion's deep link is passed on; with no listener the tap does
                // nothing.
                viewHolder.listener?.onDeepLinkClick(promotion.deepLink)
            }

            else -> {
                // Here host is the card model and payload the adapter, which is the reverse of the
                // order ExpandableClickListener uses for its actionable kind.
                val actionable = host as TimelineActionableCardViewModel
                val adapter: TimelineActionableAdapter = payload as TimelineActionableAdapter
                val analytics = actionable.analyticsModel
                // The action label in the event is the actionableType's actionText, so two cards
                // of the same type report the same action.
                val event = TimelineEvent.ActionableEvent.ActionableGoToButtonTapped(
                    timelineItemType = analytics.timelineItemType,
                    actionableType = analytics.actionableType,
                    action = analytics.actionableType.actionText,
                    isUpcoming = analytics.isUpcoming
                )
                adapter.eventBus.logEvent(event)
                // The tracking call completes asynchronously, and this observer only handles its
                // outcome, so a tracking failure does not stop the callback below.
                val subscriber = ErrorLoggingCompletableObserver()

                adapter.tracker.execute(
                        subscriber,
                        listOf(
                                ActionableApplicationModel(ActionableApplicationModel.ActionableEventType.ACTION_CLICKED,
                                        analytics.campaignId, analytics.templateId, analytics.tripItemId,
                                        analytics.timelineItemTypeName, analytics.actionableCardPosition, analytics.actionableCardCount)
                        )
                )
                // The adapter callback runs last, after the event is logged and tracking has
                // started, and is skipped if no callback is set.
                adapter.callback?.onActionableClicked(actionable.kind)
            }
        }
    }
}
