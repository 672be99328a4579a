/*
 * Returns a copy of the held account whose accessToken comes from the AuthorizationResult;
 * RefreshAccountTokensFunction uses it for Google accounts.
 */
package app.calendar.accounts

import com.ixsatix.travel.enterprise.model.userPreferences.CalendarAccount
import com.ixsatix.travel.enterprise.repository.authentication.external.AuthorizationResult

class GoogleRefreshedAccountMapper(val account: CalendarAccount) : (AuthorizationResult) -> CalendarAccount {

    override fun invoke(result: AuthorizationResult): CalendarAccount {
        return account.copy(accessToken = result.accessToken)
    }
}
