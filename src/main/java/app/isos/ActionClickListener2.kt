/*
 * Routes a view click to one of several actions chosen by an integer kind. It casts the stored
 * owner and data to the types that kind expects, then opens a screen, shares trip items, or
 * records analytics and forwards to a listener. One class serves many click sites, so each caller
 * must pass a matching kind, owner and data, and a mismatch only fails when the view is clicked.
 * The hotel branch builds a prefilled manual hotel from the detail model using the private mapper
 * extensions at the end of the file, which turn presentation models into view models.
 */
package app.isos

import app.hotel.edit.AddHotelPresentationModel
import app.ixrelix.TimelineItemType
import android.content.Intent
import android.view.View
import analytics.model.ContextualTipApplicationModel
import app.cards.ExpandableCardHolder
import app.cards.HorizontalListViewHolder
import com.ixsatix.travel.data.isos.ListSuggestion
import com.ixsatix.travel.mobileui.addManual.hotel.AddHotelActivity
import com.ixsatix.travel.mobileui.addManual.hotel.AddHotelConfigurationModel
import com.ixsatix.travel.mobileui.addManual.model.ManualHotelViewModel
import com.ixsatix.travel.mobileui.details.flight.FlightDetailActivity
import com.ixsatix.travel.mobileui.details.hotel.HotelDetailActivity
import com.ixsatix.travel.mobileui.discover.DiscoverActivity
import com.ixsatix.travel.mobileui.fenvovio.FenvoVioActivity
import com.ixsatix.travel.mobileui.views.RoadmapImageButton
import com.ixsatix.travel.mobileui.web.WebActivity
import app.extensions.launchActivity
import hotel.HotelDetailPresentationModel
import hotel.detail.HotelDetailPresenterImpl
import kotlin.jvm.internal.Ref
import app.flight.model.CoordinatePresentationModel
import sharing.ShareableTripItemViewModel
import timeline.TimelineSliceContextualTipViewModel
import timeline.TransportSuggestionViewModel
import app.timeline4.TimelineEvent
import app.usecase.base.ErrorLoggingCompletableObserver

// kind selects which owner and data types this listener handles
class ActionClickListener2(
    private val kind: Int,
    private val owner: Any,
    private val data: Any
) : View.OnClickListener {
    /**
     * The owner and data types are fixed by kind, and a mismatch throws ClassCastException on
     * click. 0 pairs AssistanceCenterAdapter with ListSuggestion, 1 FlightDetailActivity with
     * CoordinatePresentationModel, 2 HotelDetailActivity with HotelDetailPresentationModel, 3
     * RoadmapImageButton with a URL String, 4 FenvoVioActivity with Ref.ObjectRef of a list,
     * and 5 ExpandableCardHolder with TimelineSliceContextualTipViewModel. Any other value takes
     * the else branch.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                owner as AssistanceCenterAdapter
                val suggestion = data as ListSuggestion
                // Only the suggestion's id is handed on. If no suggestionListener is set, the
                // click does nothing.
                owner.suggestionListener?.onClick(suggestion.id)
            }
            1 -> {
                owner as FlightDetailActivity
                val coordinate = data as CoordinatePresentationModel
                // The discover screen opens centred on the tapped coordinate, and the event is
                // tracked after the launch call.
                DiscoverActivity.Launcher.start(activity = owner, latitude = coordinate.latitude, longitude = coordinate.longitude)
                owner.eventTracker.track(
                    TimelineEvent.CollapseEvent.Show
                )
            }
            2 -> {
                owner as HotelDetailActivity
                val hotel = data as HotelDetailPresentationModel
                // The presenter must be a HotelDetailPresenterImpl. Its selectedName overwrites
                // placeId on the shared model before mapping, so the manual hotel carries it.
                val presenter = owner.hotelPresenter as HotelDetailPresenterImpl
                hotel.placeId = presenter.selectedName
                // The presenter's view is cast as well, so a presenter attached to any other view
                // type throws ClassCastException here. The mapper and the launch below both come
                // from this activity, not from owner.
                val detailActivity = presenter.view as HotelDetailActivity
                val addHotelMapper = detailActivity.addHotelMapper
                // The coordinate is always mapped. Address and amenities go through let, so a null
                // in the detail model stays null in the manual hotel rather than being mapped.
                val manualHotel = ManualHotelViewModel(
                    addHotelMapper.coordinateMapper.mapToView(hotel.coordinate),
                    hotel.name,
                    hotel.address?.let { addHotelMapper.addressMapper.mapToView(it) },
                    hotel.placeId,
                    description = hotel.descriptionText,
                    phoneNumber = hotel.phone,
                    emailAddress = hotel.email,
                    website = hotel.website,
                    amenities = hotel.amenities?.let { addHotelMapper.amenitiesMapper.mapToView(it) }
                )
                val intent = Intent()
                intent.setClass(detailActivity, AddHotelActivity::class.java)
                // Intent.putExtra needs the configuration model to be Serializable or Parcelable.
                // It carries the DATES_ONLY editable-fields value together with the prefilled
                // hotel.
                intent.putExtra(
                    "configurationModel",
                    AddHotelConfigurationModel(AddHotelPresentationModel.EditableFields.DATES_ONLY, manualHotel)
                )
                detailActivity.launchActivity(intent)
                owner.eventTracker.track(
                    TimelineEvent.HotelDetailEvent.Backup
                )
            }
            3 -> {
                owner as RoadmapImageButton
                data as String
                val context = owner.context
                val intent = Intent(context, WebActivity::class.java)
                // The cast to String? picks the String overload of putExtra, because a bare null
                // would be ambiguous between overloads. The label extra is stored explicitly as
                // null.
                intent.putExtra("label", null as String?)
                intent.putExtra("url", data)
                // The web screen is started from the button's own context, so no activity
                // reference is needed in this branch.
                context.launchActivity(intent)
            }
            4 -> {
                owner as FenvoVioActivity
                data as Ref.ObjectRef<List<ShareableTripItemViewModel>>
                // The ObjectRef is read at click time, so the share uses whatever list it holds
                // then, not the list it held when the listener was built. Only the trip item ids
                // are copied into a new ArrayList.
                owner.fenvoVioPresenter.share(ArrayList(data.element.map { it.tripItemId }))
                owner.tracker.track(
                    analyticsevents.TrackingEvent.FenvoVio.ButtonClicked.toAnalyticsEvent()
                )
            }
            5 -> {
                owner as ExpandableCardHolder
                data as TimelineSliceContextualTipViewModel
                owner.tracker.track(
                    TimelineEvent.ActionableEvent.ContextualTipTapped(
                        type = data.analyticsModel.timelineItemType,
                        title = data.analyticsTitle,
                        isUpcoming = data.analyticsModel.isUpcoming
                    )
                )
                // The tap event above is always tracked, but the impression is recorded only when
                // a listener is attached.
                owner.listener?.let {
                    owner.impressionTracker.execute(
                        ErrorLoggingCompletableObserver(), listOf(
                            ContextualTipApplicationModel(
                                eventType = ContextualTipApplicationModel.ContextualTipEventType.TAPPED,
                                campaignId = data.analyticsModel.campaignId,
                                templateId = data.analyticsModel.templateId,
                                tripItemId = data.analyticsModel.tripItemId,
                                timelineItemType = data.analyticsModel.timelineItemTypeName
                            )
                        )
                    )
                }
                // listener is read again here. The action is forwarded only if a listener is still
                // set.
                owner.listener?.onItemClick(data.action)
            }
            else -> {
                owner as HorizontalListViewHolder
                data as TransportSuggestionViewModel
                // The item type is always a transport suggestion titled "Show all", whatever the
                // suggestion holds. Only isUpcoming comes from the data.
                owner.tracker.track(
                    TimelineEvent.ActionableEvent.TimelineTapped(
                        timelineItemType = TimelineItemType.TransportSuggestionTimelineItemType(title = "Show all"),
                        isUpcoming = data.analyticsModel.isUpcoming
                    )
                )
                // Every route argument comes from the suggestion's showAllAction. Nothing happens
                // beyond tracking when the holder has no listener.
                owner.listener?.onRouteSelected(
                    gridLocation = data.showAllAction.departureLocation,
                    gridName = data.showAllAction.locationName,
                    originCity = data.showAllAction.departureName,
                    destinationCity = data.showAllAction.destinationName,
                    dateTime = data.showAllAction.startDateTime
                )
            }
        }
    }
}

// HotelDetailActivity.addHotelMapper is a HotelBookingMapper, whose mappers go the other way
// (application to presentation); the add-hotel screen needs view models, so these convert the
// hotel's presentation parts with the view-model mappers.
private fun app.mapper.CoordinateMapper.mapToView(coordinate: CoordinatePresentationModel) =
    mobileui.mapper.CoordinateMapper.toViewModel(coordinate)

private fun app.mapper.TripMapper.mapToView(address: app.flight.model.AddressPresentationModel) =
    mobileui.mapper.AddressMapper.toViewModel(address)

/**
 * A new AmenitiesMapper is created on each call. The receiver only scopes the call.
 */
private fun app.mapper.RouteMapper.mapToView(amenities: app.flight.model.AmenitiesPresentationModel) =
    hotel.amenities.AmenitiesMapper().toViewModel(amenities)
