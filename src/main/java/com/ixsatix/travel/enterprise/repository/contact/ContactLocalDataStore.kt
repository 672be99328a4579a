/*
 * Declares local storage for contact suppliers and one emergency number, each read back as an
 * RxJava Single and written as a Completable.
 */
package com.ixsatix.travel.enterprise.repository.contact

import io.reactivex.Completable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.ContactSupplierEnterpriseModel

interface ContactLocalDataStore {
    fun getContactSuppliers(): Single<List<ContactSupplierEnterpriseModel>>
    fun saveContactSuppliers(contactSuppliers: List<ContactSupplierEnterpriseModel>): Completable
    fun getEmergencyNumber(): Single<String>
    fun saveEmergencyNumber(number: String): Completable
}
