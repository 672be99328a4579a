/*
 * Declares local storage of user preferences: a Single read, a blocking nullable read for callers
 * outside a stream, and Completable save and clear.
 */
package com.ixsatix.travel.enterprise.repository.userPreferences

import io.reactivex.Completable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.userPreferences.UserPreferencesModel

interface UserPreferencesLocalRepository {
    fun getUserPreferences(): Single<UserPreferencesModel>

    fun getUserPreferencesSync(): UserPreferencesModel?

    fun clear(): Completable

    fun saveUserPreferences(userPreferences: UserPreferencesModel): Completable
}
