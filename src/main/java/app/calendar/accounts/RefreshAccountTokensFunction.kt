package app.calendar.accounts

import com.ixsatix.travel.enterprise.model.userPreferences.CalendarAccount
import com.ixsatix.travel.enterprise.model.userPreferences.UserPreferencesModel
import ws.y_2

class RefreshAccountTokensFunction(val useCase: RefreshCalendarAccountTokensUseCase) : (UserPreferencesModel) -> y_2<List<CalendarAccount>> {

    /**
     * Makes one refresh per stored account. Google needs a non-empty userName and Outlook a
     * non-empty accountId, and local calendars pass through unchanged. With the fallback below, an
     * account lacking its key stays as stored instead of failing the whole refresh.
     */
    override fun invoke(userPreferences: UserPreferencesModel): y_2<List<CalendarAccount>> {

        return lt.s_2(
            userPreferences.calendarAccounts.map {
                val accountSingle: y_2<CalendarAccount> = when (it.accountType) {
                    CalendarAccount.Type.Google -> {
                        val userName = it.userName
                        if (userName.isNullOrEmpty()) {
                            androidx.compose.foundation.text.modifiers.a_2.c("Cannot refresh Google token")
                        } else {
                            lt.k_2(
                                useCase.googleAppAuthRepository.performRefreshToken(userName),
                                GoogleRefreshedAccountMapper(it)
                            )
                        }
                    }
                    // Local calendars have no token to refresh.
                    CalendarAccount.Type.LocalCalendar -> y_2.f(it)
                    CalendarAccount.Type.Outlook -> {
                        val accountId = it.accountId
                        if (accountId.isNullOrEmpty()) {
                            androidx.compose.foundation.text.modifiers.a_2.c("Cannot refresh Microsoft token")
                        } else {
                            lt.k_2(
                                useCase.msalAuthRepository.performRefreshToken(accountId),
                                MicrosoftRefreshedAccountMapper(it)
                            )
                        }
                    }
                }
                // on error, keep the account as it was
                lt.m_2(accountSingle, { _: Throwable -> it }, null)
            },
            MergeDistinctCalendarAccounts(userPreferences)
        )
    }
}
