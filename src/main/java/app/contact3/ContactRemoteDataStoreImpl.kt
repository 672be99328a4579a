/*
 * Fetches contact data from the remote roadmap service, stores its emergency number locally, and
 * then turns the response into supplier models. The save runs before the mapping, so a caller
 * receives suppliers only after the number is stored.
 */
package app.contact3

import app.contacts.ContactSupplierMapper
import com.ixsatix.travel.enterprise.model.ContactSupplierEnterpriseModel
import com.ixsatix.travel.enterprise.repository.contact.ContactLocalDataStore
import com.ixsatix.travel.enterprise.repository.contact.ContactRemoteDataStore
import com.ixsatix.travel.remote.RoadmapService
import io.reactivex.Single
import javax.inject.Inject

class ContactRemoteDataStoreImpl @Inject constructor(
    private val roadmapService: RoadmapService,
    private val mapper: ContactSupplierMapper,
    private val contactLocalDataStore: ContactLocalDataStore
) : ContactRemoteDataStore {
    override fun getContactSuppliers(): Single<List<ContactSupplierEnterpriseModel>> {
        // A failed save fails the whole Single, and a missing emergency number is saved as an
        // empty string.
        return roadmapService.getContacts()
            .flatMap { contact ->
                contactLocalDataStore.saveEmergencyNumber(
                    contact.emergency ?: ""
                )
                    .andThen(Single.just(contact))
            }.map {
                // A response without a supplier list gives no suppliers.
                mapper.toContactSuppliers(it) ?: emptyList()
            }
    }
}
