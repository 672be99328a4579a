package com.ixsatix.travel.enterprise.repository.minovo

import com.ixsatix.travel.enterprise.model.ActionableEnterpriseModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import org.joda.time.DateTime

/** True when this instant is the same as or after [other]. */
fun DateTime.isAfterOrEqual(other: DateTime): Boolean = !isBefore(other)

/** True when this instant is the same as or before [other]. */
fun DateTime.isBeforeOrEqual(other: DateTime): Boolean = !isAfter(other)

class TripItemMinovoRepositoryImpl(
    private val remoteDatastore: TripItemMinovoRemoteDatastore,
    private val localDatastore: TripItemMinovoLocalDatastore
) : TripItemMinovoRepository {

    override fun getLatest(): Single<List<ActionableEnterpriseModel>> = remoteDatastore.getAll()

    override fun save(minovo: List<ActionableEnterpriseModel>): Completable = localDatastore.save(minovo)

    override fun clear(): Completable = localDatastore.clear()

    override val lastKnown: Observable<List<ActionableEnterpriseModel>>
        get() = localDatastore.getAll().toObservable()

    /**
     * A card is visible from visibleFrom (inclusive) until visibleTo (exclusive); a missing bound
     * does not limit it.
     */
    override fun filterVisibleBy(dateTime: DateTime, itemId: String, dayId: Int, index: Int): Single<List<ActionableEnterpriseModel>> =
        localDatastore.getBy(itemId, dayId, index).map { minovo ->
            minovo.filter {
                (it.visibleFrom?.let { from -> dateTime.isAfterOrEqual(from) } ?: true) &&
                    (it.visibleTo?.let { to -> dateTime.isBefore(to) } ?: true)
            }
        }

    companion object {
        /** The repository's map step in Rx chains: applies [mapper] to [value]. */
        fun applyMapper(value: Any, mapper: (Any) -> Any): Any = mapper(value)
    }
}
