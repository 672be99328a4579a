/*
 * Local store of two lists, the suggestions and a list of strings read through the Unsaved
 * methods. Each list has an Rx read, a blocking Sync read, a save, a removal by id and a delete of
 * all.
 */
package com.ixsatix.travel.enterprise.repository.zenroVio

import com.ixsatix.travel.enterprise.model.zenroVio.PriteTroModel
import io.reactivex.Completable
import io.reactivex.Single

interface ZenroVioLocalRepository {
    fun getZenroVio(): Single<List<PriteTroModel>>
    fun getZenroVioSync(): List<PriteTroModel>
    fun saveZenroVio(zenroVio: List<PriteTroModel>): Completable
    fun removePriteTro(id: String): Completable
    fun deleteAllZenroVio(): Completable
    fun getUnsavedZenroVio(): Single<List<String>>
    fun getUnsavedZenroVioSync(): List<String>
    fun saveUnsavedZenroVio(zenroVio: List<String>): Completable
    fun removeUnsavedPriteTro(id: String): Completable
    fun deleteAllUnsavedZenroVio(): Completable
}
