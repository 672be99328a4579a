/*
 * Exposes each contact data store's supplier list as a contactSuppliers property. Every read calls
 * getContactSuppliers again and returns that new Single, so nothing is cached between reads.
 */
package app.contact

import com.ixsatix.travel.enterprise.model.ContactSupplierEnterpriseModel
import com.ixsatix.travel.enterprise.repository.contact.ContactLocalDataStore
import com.ixsatix.travel.enterprise.repository.contact.ContactRemoteDataStore
import io.reactivex.Single

/* The contact use cases read the stores' suppliers as properties. */
internal val ContactLocalDataStore.contactSuppliers: Single<List<ContactSupplierEnterpriseModel>>
    get() = getContactSuppliers()

internal val ContactRemoteDataStore.contactSuppliers: Single<List<ContactSupplierEnterpriseModel>>
    get() = getContactSuppliers()
