/*
 * Runs one of five jobs chosen by taskIndex, casting receiver and argument to the types that job
 * expects, so a mismatched pair fails with ClassCastException inside call. Jobs 0, 2 and 3 perform
 * a side effect and return an already completed Completable, and the fallback branch returns a
 * Single holding a stored trip. Job 1 turns a list of trips into timeline entries, hands them to
 * the presenter and also returns them. The result is typed Any?, so callers cast it back, and
 * since all work happens in call, deferring the call defers the work.
 */
package app.notifications

import androidx.work.WorkManager
import app.extensions.localDate
import app.stay.StayPositionResolver
import app.stay.TripItemState
import app.storage.MenuLinkLocalRepository
import app.storage.QuadeLinStore
import app.storage.TripsLocalDatastoreImpl
import app.survey2.SurveyUseCaseFactory
import app.time.isSameDay
import app.timeline.TimelinePresenter
import app.trip.items.TripApplicationModel
import app.trip.items.TripItemPublicTransportModel
import app.trip.items.TripItemType
import app.trip.timeline.PlaceKind
import app.trip.timeline.TimelineItem
import app.trip.timeline.TimelineItemTripEndPresentationModel
import app.trip.timeline.TimelineItemTripPresentationModel
import com.ixsatix.travel.enterprise.model.NotificationEnterpriseModel
import com.ixsatix.travel.enterprise.model.SurveyEnterpriseModel
import com.ixsatix.travel.enterprise.model.identifier
import com.ixsatix.travel.enterprise.model.menulink.MenuLinkEnterpriseModel
import com.ixsatix.travel.enterprise.model.promotion.QuadeLinEnterpriseModel
import io.reactivex.Completable
import io.reactivex.Single
import model.PlaceCategory
import org.joda.time.DateTime
import org.joda.time.LocalDate
import java.util.Optional
import java.util.concurrent.Callable

/**
 * taskIndex picks the branch in call; every index other than 0 to 3, including negative ones,
 * falls through to the trip lookup.
 */
internal class NotificationTask(
    val taskIndex: Int,
    val receiver: Any,
    val argument: Any?
) : Callable<Any?> {
    override fun call(): Any? {
        return when (this.taskIndex) {
            0 -> {
                val datastore = this.receiver as NotificationDatastoreImpl
                val kind = this.argument as NotificationEnterpriseModel.Kind

                // Only work enqueued with this kind's identifier as a tag is cancelled; the
                // Completable completes without waiting for the cancellation Operation to finish.
                WorkManager.getInstance(datastore.context)
                    .cancelAllWorkByTag(kind.identifier())
                Completable.complete()
            }
            1 -> {
                val presenter = this.receiver as TimelinePresenter
                val currentTripList = this.argument as List<TripApplicationModel>

                val timelineItems: MutableList<TimelineItem> = ArrayList()
                for (trip in currentTripList) {
                    // Keeps items whose visibility window contains the current instant; a null
                    // visibleFrom or visibleTo leaves that side open, so an item with both null is
                    // always kept.
                    val activeItems =
                        trip.tripItems.filter { !(it.visibleFrom?.isAfterNow == true || it.visibleTo?.isBeforeNow == true) }
                    // A trip with no visible items adds nothing at all, not even its header or end
                    // marker.
                    if (activeItems.isEmpty()) {
                        continue
                    }
                    val surveyUseCase = presenter.surveyUseCaseFactory
                    val params = SurveyUseCaseFactory.Params(trip.id, trip.endDate)
                    val userSettings = surveyUseCase.userSettings
                    val userId = userSettings.userId
                    // The sync key is the user id joined directly to the trip id, so user "u7" and
                    // trip "t3" look up "u7t3".
                    val synced = surveyUseCase.surveySyncRepository.getSync("$userId${params.tripId}")
                    val now = DateTime.now()
                    // A survey is only offered for unsynced trips that ended within the last 30 days
                    val survey: SurveyEnterpriseModel? =
                        if (userSettings.surveysEnabled && !synced) {
                            val endDate = params.endDate
                            // With now on day 40, an end date on day 15 qualifies, an end date
                            // later today qualifies through isSameDay, and an end date on day 9 is
                            // more than 30 days back and fails isAfter.
                            if ((endDate.isBefore(now) || endDate.isSameDay(now)) && endDate.isAfter(now.minusDays(30))) {
                                // blockingGet holds the calling thread until the template and
                                // survey load; any error becomes an empty Optional, so a failed
                                // lookup shows the trip without a survey instead of failing the
                                // whole timeline.
                                surveyUseCase.surveyRepository.getLastKnownTemplateBy(userId)
                                    .flatMap { template -> surveyUseCase.surveyFor(template, userId, params) }
                                    .map { result -> surveyUseCase.toOptionalSurvey(result, userId, params) }
                                    .onErrorReturn { Optional.empty() }
                                    .blockingGet()
                                    .takeIf { it.isPresent }
                                    ?.get()
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    // Null when no survey was found, which the header model receives as is.
                    val surveyViewState = survey?.let { presenter.surveyMapper.toSurveyViewState(it) }
                    val tripItemMapper = presenter.tripItemMapper

                    timelineItems.add(trip.run {
                        TimelineItemTripPresentationModel(
                            id,
                            name,
                            startDate,
                            endDate,
                            activeItems.map { item ->
                                val kind = when (val type = item.type) {
                                    TripItemType.Flight -> PlaceKind.Flight
                                    TripItemType.Hotel -> {
                                        // The hotel entry's state comes from where the item's day
                                        // falls relative to the stay's start and end dates.
                                        val position = tripItemMapper.stayPositionResolver.resolve(
                                            StayPositionResolver.Params(
                                                item.localDate,
                                                item.startDateTime.toLocalDate(),
                                                item.endDateTime.toLocalDate()
                                            )
                                        )
                                        when (position) {
                                            TripItemState.Hotel.CheckIn -> PlaceKind.HotelCheckIn
                                            TripItemState.Hotel.Stay -> PlaceKind.HotelStay
                                            TripItemState.Hotel.CheckOut -> PlaceKind.HotelCheckOut
                                        }
                                    }
                                    TripItemType.Meeting -> PlaceKind.Meeting
                                    is TripItemType.Place -> PlaceKind.Place(
                                        tripItemMapper.placeCategoryMapper.toPlaceCategory(type.placeType)
                                    )
                                    TripItemType.Office -> PlaceKind.Office
                                    TripItemType.Train -> PlaceKind.Train
                                    TripItemType.CarService -> PlaceKind.CarService
                                    TripItemType.CarRental -> {
                                        val date = item.localDate.toDateTimeAtStartOfDay()
                                        val pickupDate = item.startDateTime
                                        val dropoffDate = item.endDateTime
                                        // Throws IllegalArgumentException when the item's day is
                                        // neither the pickup nor the drop-off day; for a same-day
                                        // rental the pickup check runs first, so it is shown as a
                                        // pickup.
                                        require(dropoffDate.isSameDay(date) || pickupDate.isSameDay(date)) {
                                            "params.date should be either on pickup or on dropoff date"
                                        }
                                        val state: TripItemState.CarRental = if (pickupDate.isSameDay(date)) {
                                            TripItemState.CarRental.PickUp
                                        } else if (dropoffDate.isSameDay(date)) {
                                            TripItemState.CarRental.DropOff
                                        } else {
                                            error("TripItemCarRentalState should be either pickup or dropoff")
                                        }
                                        when (state) {
                                            TripItemState.CarRental.PickUp -> PlaceKind.CarRentalPickUp
                                            TripItemState.CarRental.DropOff -> PlaceKind.CarRentalDropOff
                                        }
                                    }
                                    // An item typed PublicTransport must be a
                                    // TripItemPublicTransportModel, otherwise this cast throws
                                    // ClassCastException.
                                    TripItemType.PublicTransport -> tripItemMapper.publicTransportMapper.toPlaceKind(
                                        (item as TripItemPublicTransportModel).transportMode
                                    )
                                }
                                // Key part that tells the kinds of timeline entries apart
                                val key = when (kind) {
                                    PlaceKind.Flight -> "Flight"
                                    PlaceKind.HotelCheckIn -> "HotelCheckIn"
                                    PlaceKind.HotelCheckOut -> "HotelCheckOut"
                                    PlaceKind.HotelStay -> "HotelStay"
                                    PlaceKind.Meeting -> "Meeting"
                                    is PlaceKind.Place -> when (val category = kind.category) {
                                        PlaceCategory.Restaurant -> "Restaurant"
                                        PlaceCategory.Cafe -> "Cafe"
                                        PlaceCategory.Bar -> "Bar"
                                        PlaceCategory.MealDelivery -> "MealDelivery"
                                        PlaceCategory.MealTakeaway -> "MealTakeaway"
                                        PlaceCategory.Airport -> "Airport"
                                        PlaceCategory.Lodging -> "Lodging"
                                        PlaceCategory.Atm -> "Atm"
                                        PlaceCategory.RentACar -> "RentACar"
                                        PlaceCategory.SubwayStation -> "SubwayStation"
                                        PlaceCategory.TrainStation -> "TrainStation"
                                        PlaceCategory.TransitStation -> "TransitStation"
                                        PlaceCategory.TaxiStand -> "TaxiStand"
                                        PlaceCategory.GasStation -> "GasStation"
                                        PlaceCategory.Supermarket -> "Supermarket"
                                        PlaceCategory.ConvenienceStore -> "ConvenienceStore"
                                        PlaceCategory.ShoppingMall -> "ShoppingMall"
                                        PlaceCategory.Pharmacy -> "Pharmacy"
                                        PlaceCategory.NightClub -> "NightClub"
                                        PlaceCategory.Park -> "Park"
                                        PlaceCategory.Museum -> "Museum"
                                        PlaceCategory.TouristAttraction -> "TouristAttraction"
                                        PlaceCategory.Gym -> "Gym"
                                        PlaceCategory.Embassy -> "Embassy"
                                        PlaceCategory.Hospital -> "Hospital"
                                        PlaceCategory.Police -> "Police"
                                        is PlaceCategory.TopDestinations -> "TopDestinations"
                                        is PlaceCategory.Other -> category.name
                                        PlaceCategory.Unknown -> "Unknown"
                                    }
                                    PlaceKind.Office -> "Office"
                                    PlaceKind.Train -> "Train"
                                    PlaceKind.CarService -> "CarService"
                                    PlaceKind.CarRentalPickUp -> "CarRentalPickUp"
                                    PlaceKind.CarRentalDropOff -> "CarRentalDropOff"
                                    is PlaceKind.PublicTransport -> "PublicTransport"
                                }
                                // The id concatenates tripItemId, dayId and key without
                                // separators, so tripItemId "a1", dayId "2" and key "HotelStay"
                                // give "a12HotelStay".
                                TimelineItemTripPresentationModel.TripItem(
                                    "${item.tripItemId}${item.dayId}$key",
                                    kind,
                                    item.endDateTime.isBeforeNow || item.localDate.isBefore(
                                        LocalDate.now()
                                    )
                                )
                            },
                            surveyViewState
                        )
                    })
                    // Each trip therefore contributes, in order, its header, the entries from
                    // timelineTripMapper and an end marker carrying its id.
                    timelineItems.addAll(presenter.timelineTripMapper(activeItems))
                    timelineItems.add(trip.let {
                        TimelineItemTripEndPresentationModel(
                            it.id
                        )
                    })
                }
                // The presenter is updated before returning, so it gets the list even if the
                // caller ignores the returned value.
                presenter.updateTimelineItems(timelineItems)

                timelineItems
            }
            2 -> {
                // Branches 2 and 3 swap roles compared with branch 0: the receiver holds the data
                // list and the argument is the store.
                val menuLinks = this.receiver as List<MenuLinkEnterpriseModel>
                val menuLinkLocalRepository = this.argument as MenuLinkLocalRepository

                // Every model is mapped and then saved through a single saveAll call; an empty
                // list still calls saveAll with an empty list.
                menuLinkLocalRepository.database.dao().saveAll(menuLinks.map(menuLinkLocalRepository.mapper::map))
                Completable.complete()
            }
            3 -> {
                val promotions = this.receiver as List<QuadeLinEnterpriseModel>
                val quadeLinStore = this.argument as QuadeLinStore

                // Promotions are mapped and saved the same way as the menu links above.
                quadeLinStore.database.dao().saveAll(promotions.map(quadeLinStore.mapper::map))
                Completable.complete()
            }
            else -> {
                val tripsLocalDatastore = this.receiver as TripsLocalDatastoreImpl
                val id = this.argument as String

                // getById runs immediately inside call, not when the Single is subscribed; if it
                // returned null, RxJava 2's Single.just would throw NullPointerException here.
                Single.just(tripsLocalDatastore.database.dao().getById(id))
            }
        }
    }
}
