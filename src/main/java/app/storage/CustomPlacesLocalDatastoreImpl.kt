package app.storage

import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseCategory
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseModel
import com.ixsatix.travel.enterprise.repository.place.CustomPlacesLocalDataStore
import com.ixsatix.travel.storage.db.customPlace.CustomPlaceDatabase
import com.ixsatix.travel.storage.mapper.PlaceMapper
import transport.DeferredCallable
import app.data.StoredCustomPlace
import java.util.Optional
import javax.inject.Inject

class CustomPlacesLocalDatastoreImpl @Inject constructor(
    val customPlaceDatabase: CustomPlaceDatabase,
    val customPlaceMapper: PlaceMapper
) : CustomPlacesLocalDataStore {

    override fun saveCustomPlaces(category: PlaceEnterpriseCategory.CustomCategory, places: List<PlaceEnterpriseModel>): ws.b {
        return ft.c(DeferredCallable(this, places, category, 1))
    }

    override fun getCustomPlaceById(id: String): ws.y_2<Optional<PlaceEnterpriseModel>> {
        return lt.k_2(
            lt.b(
                LookupCallable(
                    this,
                    id,
                    0
                )
            )
        ) { storedPlace: Optional<StoredCustomPlace> ->
            // An unmappable stored place is reported as absent.
            if (storedPlace.isPresent) {
                // The result is empty when toPlaceModel returns null and also when it returns a
                // model whose place is null.
                Optional.ofNullable(customPlaceMapper.toPlaceModel(storedPlace.get())?.place)
            } else {
                Optional.empty<PlaceEnterpriseModel>()
            }
        }
    }

}
