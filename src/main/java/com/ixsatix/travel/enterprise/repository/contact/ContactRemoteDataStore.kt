/*
 * Declares a remote source that returns the contact supplier list as one Single.
 */
package com.ixsatix.travel.enterprise.repository.contact

import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.ContactSupplierEnterpriseModel

interface ContactRemoteDataStore {
    fun getContactSuppliers(): Single<List<ContactSupplierEnterpriseModel>>
}
