package app.calendar.accounts

import app.trips.GetTripsUseCase
import com.ixsatix.travel.enterprise.repository.userPreferences.UserPreferencesLocalRepository

/* The calendar events use case's names for its sources. */

/** The trip items of the next year (meetings among them are matched with calendar events). */
val GetTripsUseCase.tripsForNextYear get() = getTripsForNextYear()

/** The stored user preferences (with the calendar accounts). */
val UserPreferencesLocalRepository.userPreferences get() = getUserPreferences()

/** The account with the signed-in user's e-mail as its user name, and the new token and account id. */
fun com.ixsatix.travel.enterprise.model.userPreferences.CalendarAccount.copy(email: String?, accessToken: String?, accountId: String?) =
    copy(userName = email, accessToken = accessToken, accountId = accountId)
