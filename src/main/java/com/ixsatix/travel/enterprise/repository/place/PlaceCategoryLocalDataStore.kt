/*
 * Local storage contract for a place category list that is read, saved and deleted as a whole.
 */
package com.ixsatix.travel.enterprise.repository.place

import io.reactivex.Completable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseCategory


interface PlaceCategoryLocalDataStore {

    fun getPlaceCategories(): Single<List<PlaceEnterpriseCategory>>

    fun savePlaceCategories(categories: List<PlaceEnterpriseCategory>): Completable

    fun deletePlaceCategories(): Completable
}
