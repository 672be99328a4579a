/*
 * Declares the remote calls for food preferences. One fetch returns the cuisine and dietary
 * preference lists together as a Pair, and one save sends both lists back.
 */
package com.ixsatix.travel.enterprise.repository.userPreferences

import io.reactivex.Completable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.userPreferences.Cuisine
import com.ixsatix.travel.enterprise.model.userPreferences.DietaryPreference

interface UserPreferencesRemoteRepository {
    fun fetchCuisinesAndDietaryPreferences(): Single<Pair<List<Cuisine>, List<DietaryPreference>>>
    fun saveCuisinesAndDietaryPreferences(
        cuisines: List<Cuisine>,
        dietaryPreferences: List<DietaryPreference>
    ): Completable
}
