/*
 * Refreshes the token of every stored calendar account at once and emits the resulting account
 * list. Each account becomes a Single chosen by its type: Google goes to the Google auth
 * repository by userName, Outlook goes to MSAL by accountId, and local calendars pass through
 * unchanged. Single.zip then hands all results to MergeDistinctCalendarAccounts, which adds back
 * any stored account whose type and userName are not already in the list.
 */
package app.calendar.accounts

import com.ixsatix.travel.enterprise.model.userPreferences.CalendarAccount
import com.ixsatix.travel.enterprise.model.userPreferences.UserPreferencesModel
import io.reactivex.Single

class RefreshAccountTokensFunction(val useCase: RefreshCalendarAccountTokensUseCase) : (UserPreferencesModel) -> Single<List<CalendarAccount>> {

    override fun invoke(userPreferences: UserPreferencesModel): Single<List<CalendarAccount>> {

        return Single.zip(
            userPreferences.calendarAccounts.map {
                val accountSingle: Single<CalendarAccount> = when (it.accountType) {
                    CalendarAccount.Type.Google -> {
                        val userName = it.userName
                        // A missing userName becomes an error Single here, which the onErrorReturn
                        // further down turns back into the unchanged account.
                        if (userName.isNullOrEmpty()) {
                            Single.error(IllegalArgumentException("Cannot refresh Google token"))
                        } else {
                            (
                                useCase.googleAppAuthRepository.performRefreshToken(userName)).map(
                                GoogleRefreshedAccountMapper(it)
                            )
                        }
                    }
                    // Local calendars have no token to refresh and are emitted as they are.
                    CalendarAccount.Type.LocalCalendar -> Single.just(it)
                    CalendarAccount.Type.Outlook -> {
                        val accountId = it.accountId
                        if (accountId.isNullOrEmpty()) {
                            Single.error(IllegalArgumentException("Cannot refresh Microsoft token"))
                        } else {
                            (
                                useCase.msalAuthRepository.performRefreshToken(accountId)).map(
                                MicrosoftRefreshedAccountMapper(it)
                            )
                        }
                    }
                }
                // on error, keep the account as it was
                accountSingle.onErrorReturn { _: Throwable -> it }
            },
            MergeDistinctCalendarAccounts(userPreferences)::invoke
        )
    }
}
