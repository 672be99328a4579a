/*
 * Copies the held account with only accessToken replaced by the value from the
 * AuthorizationResult; every other field keeps its stored value.
 */
package app.calendar.accounts

import com.ixsatix.travel.enterprise.model.userPreferences.CalendarAccount
import com.ixsatix.travel.enterprise.repository.authentication.external.AuthorizationResult

class GoogleAuthTokenAccountMapper(val account: CalendarAccount) : (AuthorizationResult) -> CalendarAccount {
    override fun invoke(result: AuthorizationResult): CalendarAccount {
        return account.copy(
            accessToken = result.accessToken
        )
    }
}
