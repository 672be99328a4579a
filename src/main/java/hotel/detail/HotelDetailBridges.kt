package hotel.detail

import app.flight.model.AmenitiesPresentationModel
import app.usecase.base.SingleUseCase
import io.reactivex.observers.DisposableSingleObserver
import settings2.AppSettings

/*
 * Names the hotel presenter and its observers use for members that exist under other names.
 */

/**
 * The screen's observers take the use-case result as Any (decompiled, generics erased) and cast
 * it themselves; this runs such an observer on a typed use case.
 */
@Suppress("UNCHECKED_CAST")
fun <T, P> SingleUseCase<T, P>.execute(observer: DisposableSingleObserver<Any>, params: P) =
    execute(observer as DisposableSingleObserver<T>, params)

/** The amenities or negotiated benefits of a hotel. */
val AmenitiesPresentationModel.items: List<AmenitiesPresentationModel.Amenity> get() = amenities

/** Whether a hotel not yet on the timeline may be added to it (timelineAddHotelEnabled). */
val AppSettings.isAddTripItemEnabled: Boolean get() = isTimelineAddHotelEnabled

/** The "source" parameter of Cylafen review links. */
fun AppSettings.getCylafenSource(): String? = cylafenReviewsSource
