/*
 * Keeps user-defined places in a local database and reads one back, translating between enterprise
 * models and stored rows with PlaceMapper. Both methods defer their database work into an RxJava
 * Completable or Single, so nothing is read or written until the caller subscribes, and an
 * exception thrown inside reaches the subscriber as an error signal.
 */
package app.storage

import io.reactivex.Completable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseCategory
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseModel
import com.ixsatix.travel.enterprise.repository.place.CustomPlacesLocalDataStore
import com.ixsatix.travel.storage.db.customPlace.CustomPlaceDatabase
import com.ixsatix.travel.storage.mapper.PlaceMapper
import java.util.Optional
import javax.inject.Inject

class CustomPlacesLocalDatastoreImpl @Inject constructor(
    val customPlaceDatabase: CustomPlaceDatabase,
    val customPlaceMapper: PlaceMapper
) : CustomPlacesLocalDataStore {

    /**
     * Every place is tagged with the category id, and all are inserted in one transaction.
     */
    override fun saveCustomPlaces(category: PlaceEnterpriseCategory.CustomCategory, places: List<PlaceEnterpriseModel>): Completable =
        Completable.fromAction {
            // The whole list is mapped before insertPlaces is called, so a mapper exception means
            // this call inserts nothing.
            customPlaceDatabase.placeDao().insertPlaces(
                ArrayList(places.map { customPlaceMapper.toStorage(PlaceMapper.Params(category.id, it)) })
            )
        }

    /**
     * An unknown id or an unmappable stored place is reported as absent.
     */
    override fun getCustomPlaceById(id: String): Single<Optional<PlaceEnterpriseModel>> =
        Single.fromCallable {
            Optional.ofNullable(
                customPlaceDatabase.placeDao().getPlaceById(id)?.let { customPlaceMapper.toEnterprise(it)?.model }
            )
        }

}
