/*
 * Copies the held account and replaces only accessToken with the AuthorizationResult's value.
 * Unlike MsalAuthResultAccountMapper, it keeps the stored email and accountId.
 */
package app.calendar.accounts

import com.ixsatix.travel.enterprise.model.userPreferences.CalendarAccount
import com.ixsatix.travel.enterprise.repository.authentication.external.AuthorizationResult

class MicrosoftRefreshedAccountMapper(val account: CalendarAccount) : (AuthorizationResult) -> CalendarAccount {

    override fun invoke(result: AuthorizationResult): CalendarAccount {
        return account.copy(accessToken = result.accessToken)
    }
}
