/*
 * Copies the held account with email, accessToken and accountId all taken from the
 * AuthorizationResult, so a refresh can replace the stored account id; every other field is kept.
 */
package app.calendar.accounts

import com.ixsatix.travel.enterprise.model.userPreferences.CalendarAccount
import com.ixsatix.travel.enterprise.repository.authentication.external.AuthorizationResult

class MsalAuthResultAccountMapper(val account: CalendarAccount) : (AuthorizationResult) -> CalendarAccount {
    override fun invoke(result: AuthorizationResult): CalendarAccount {
        return account.copy(
            email = result.email,
            accessToken = result.accessToken,
            accountId = result.accountId
        )
    }
}
