package com.ixsatix.travel.enterprise.repository.contact

import com.ixsatix.travel.enterprise.model.ContactSupplierEnterpriseModel
import ws.Completable
import ws.Single

/**
 * Keeps local copies of contact suppliers and the emergency number, written only through the save
 * methods.
 */
interface ContactLocalDataStore {
    fun getContactSuppliers(): Single<List<ContactSupplierEnterpriseModel>>
    fun saveContactSuppliers(contactSuppliers: List<ContactSupplierEnterpriseModel>): Completable
    fun getEmergencyNumber(): Single<String>
    fun saveEmergencyNumber(number: String): Completable
}
