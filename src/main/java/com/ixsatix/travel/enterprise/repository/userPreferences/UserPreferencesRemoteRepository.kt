package com.ixsatix.travel.enterprise.repository.userPreferences

import com.ixsatix.travel.enterprise.model.userPreferences.Cuisine
import com.ixsatix.travel.enterprise.model.userPreferences.DietaryPreference
import ws.b
import ws.y_2
import zt.j_2

interface UserPreferencesRemoteRepository {
    fun fetchCuisinesAndDietaryPreferences(): y_2<j_2<List<Cuisine>, List<DietaryPreference>>>
    /**
     * Both lists are sent in a single call, so cuisines and dietary preferences are saved
     * together.
     */
    fun saveCuisinesAndDietaryPreferences(
        cuisines: List<Cuisine>,
        dietaryPreferences: List<DietaryPreference>
    ): b
}
