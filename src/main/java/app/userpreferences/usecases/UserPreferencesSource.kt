/*
 * Injectable holder of a private local preferences repository and a private UserPreferencesMapper,
 * both supplied by the injector.
 */
package app.userpreferences.usecases

import com.ixsatix.travel.enterprise.repository.userPreferences.UserPreferencesLocalRepository
import javax.inject.Inject
import app.preferences2.UserPreferencesMapper

class UserPreferencesSource @Inject constructor(
        private val repository: UserPreferencesLocalRepository,
        private val mapper: UserPreferencesMapper)
