/*
 * Injectable holder that exposes the local repository of home location suggestions to its users.
 */
package app.homelocation

import com.ixsatix.travel.enterprise.repository.homeLocationSuggestions.HomeLocationSuggestionsLocalRepository
import javax.inject.Inject

class HomeLocationSuggestionsProvider @Inject constructor(
    val localRepository: HomeLocationSuggestionsLocalRepository
)
