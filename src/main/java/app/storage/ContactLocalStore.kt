/*
 * Keeps contact suppliers in the database and the emergency number in preferences. Reads map
 * storage rows to enterprise models through the mapper, and writes map them back.
 */
package app.storage

import com.ixsatix.travel.enterprise.model.ContactSupplierEnterpriseModel
import com.ixsatix.travel.enterprise.repository.contact.ContactLocalDataStore
import com.ixsatix.travel.enterprise.repository.sharedPreferences.PreferencesHelper
import com.ixsatix.travel.storage.db.GenericDatabase
import com.ixsatix.travel.storage.mapper.ContactSupplierMapper
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class ContactLocalStore @Inject constructor(
    val mapper: ContactSupplierMapper,
    val database: GenericDatabase,
    val preferencesHelper: PreferencesHelper
) : ContactLocalDataStore {

    /**
     * Rows that the mapper maps to null are dropped.
     */
    override fun getContactSuppliers(): Single<List<ContactSupplierEnterpriseModel>> =
        database.contactDao().contactSuppliers
            .map { input -> input.mapNotNull { mapper.toEnterpriseModel(it) } }

    /**
     * Single.just reads the preference when this method is called, not when the Single is
     * subscribed.
     */
    override fun getEmergencyNumber(): Single<String> =
        Single.just(preferencesHelper.emergencyNumber)

    /**
     * andThen starts the insert only after the delete completes, so the given list replaces the
     * stored one.
     */
    override fun saveContactSuppliers(suppliers: List<ContactSupplierEnterpriseModel>): Completable =
        database.contactDao().deleteContactSuppliers().andThen(
            database.contactDao().insertContactSuppliers(suppliers.map { mapper.toStorageModel(it) })
        )

    override fun saveEmergencyNumber(number: String): Completable =
        Completable.fromAction { preferencesHelper.emergencyNumber = number }
}
