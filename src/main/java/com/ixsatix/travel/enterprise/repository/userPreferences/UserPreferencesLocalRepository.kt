package com.ixsatix.travel.enterprise.repository.userPreferences

import com.ixsatix.travel.enterprise.model.userPreferences.UserPreferencesModel
import ws.b
import ws.y_2

interface UserPreferencesLocalRepository {
    fun getUserPreferences(): y_2<UserPreferencesModel>

    /**
     * Synchronous counterpart of getUserPreferences; returns null when no preferences are
     * available.
     */
    fun getUserPreferencesSync(): UserPreferencesModel?

    fun clear(): b

    fun saveUserPreferences(userPreferences: UserPreferencesModel): b
}
