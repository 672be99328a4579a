/*
 * Local store of trips and their items, used by TripsRepositoryImpl. Each save takes a LocalDate
 * range, from and to, alongside the data. Several reads return trips paired with items, and single
 * lookups return either a nullable value or a list.
 */
package com.ixsatix.travel.enterprise.repository.trips

import io.reactivex.Completable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.TripEnterpriseModel
import com.ixsatix.travel.enterprise.model.TripItemEnterpriseModel
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime

interface TripsLocalDatastore {
    fun saveTrips(trips: List<TripEnterpriseModel>, from: LocalDate, to: LocalDate): Completable
    fun saveTripItems(tripItems: List<TripItemEnterpriseModel>, from: LocalDate, to: LocalDate): Completable
    fun saveTripsWithItems(tripsWithItems: Pair<List<TripEnterpriseModel>, List<TripItemEnterpriseModel>>, from: LocalDate, to: LocalDate): Completable
    fun getAllTripItems(): Single<List<TripItemEnterpriseModel>>
    fun getAllTripsWithItems(): Single<Pair<List<TripEnterpriseModel>, List<TripItemEnterpriseModel>>>
    fun getTripById(tripId: String): Single<TripEnterpriseModel?>
    /**
     * Returns a list for one id, unlike the nullable lookups by uid and timeline item id.
     */
    fun getTripItemById(tripItemId: String): Single<List<TripItemEnterpriseModel>>
    fun getTripItemByUid(uid: String): Single<TripItemEnterpriseModel?>
    fun getTripItemByTimelineItemId(id: String): Single<TripItemEnterpriseModel?>
    fun getTripsWithItemsBetween( from: LocalDate, to: LocalDate ): Single<Pair<List<TripEnterpriseModel>, List<TripItemEnterpriseModel>>>
    fun getTripsWithItemsDuringDate(dateTime: LocalDateTime): Single<Pair<List<TripEnterpriseModel>, List<TripItemEnterpriseModel>>>
    /**
     * The trip half may be null while the item list is non-null.
     */
    fun getTripWithItemsByTripId(tripId: String): Single<Pair<TripEnterpriseModel?, List<TripItemEnterpriseModel>>>
    fun getTripItemsBetween( from: LocalDate, to: LocalDate ): Single<List<TripItemEnterpriseModel>>
    fun deleteTripItem(tripItem: TripItemEnterpriseModel): Completable
    /**
     * TripsRepositoryImpl calls this overload only after the backend delete completes.
     */
    fun deleteTripItem(tripItemId: String): Completable
    /**
     * Deletes by date range rather than by one item.
     */
    fun deleteTripItem(from: LocalDate, to: LocalDate): Completable
    fun clear(): Completable
}
