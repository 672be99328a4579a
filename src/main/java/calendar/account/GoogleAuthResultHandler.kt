/*
 * Handles the result of a Google authorization. On success, the returned email is compared with
 * the fragment's pendingAccount. A mismatch deselects the pending account, adds the returned one
 * unselected and warns that a different account signed in. Otherwise the returned account is
 * selected. On failure, any pending account is deselected, two error events are tracked, and an
 * alert offers GoogleAccountSelected as its retry.
 */
package calendar.account

import app.timeline4.TimelineEvent
import com.emburse.allianz.travel.R
import com.ixsatix.travel.enterprise.model.userPreferences.CalendarAccount
import com.ixsatix.travel.enterprise.repository.authentication.external.AuthorizationResult

class GoogleAuthResultHandler(
    private val fragment: ManageCalendarsFragment
) : (Result<AuthorizationResult>) -> Unit {

    override fun invoke(resultOrError: Result<AuthorizationResult>) {
        resultOrError
            .onSuccess { authResult ->
                val pendingAccount: CalendarAccount? = fragment.pendingAccount
                // For example, pending "a@x" with returned "b@x" takes this branch. A null
                // pendingAccount, or matching emails, takes the select branch instead.
                if (pendingAccount != null && pendingAccount.userName != authResult.email) {
                    // The old account is deselected before the new one is added with isSelected
                    // false, so neither account ends up selected.
                    fragment.pendingAccount?.also { account ->
                        fragment.getPresenter()
                            .onCalendarAccountClicked(account.copy(isSelected = false))
                        fragment.getPresenter().addAccount(
                            account = CalendarAccount(
                                type = CalendarAccount.Type.Google,
                                isSelected = false,
                                userName = authResult.email,
                                accessToken = authResult.accessToken,
                                userId = null,
                            )
                        )
                    }

                    fragment.run {
                        val message: String =
                            getString(R.string.SignedInWithADifferentAccount)
                        // The alert has no retry action; the user is only told about the mismatch.
                        showAlertWithRandomTitle(message, onRetryAction = null)
                    }
                } else {
                    // The new account carries the returned token, and userId stays null for Google
                    // accounts.
                    fragment.getPresenter().onCalendarAccountClicked(
                        CalendarAccount(
                            type = CalendarAccount.Type.Google,
                            isSelected = true,
                            userName = authResult.email,
                            accessToken = authResult.accessToken,
                            userId = null,
                        )
                    )
                }
            }.onFailure {
                // The pending account is deselected only if one exists. With none, the failure
                // only tracks events and alerts.
                fragment.pendingAccount?.let { account ->
                    fragment.getPresenter()
                        .onCalendarAccountClicked(account.copy(isSelected = false))
                }
                // Both events carry the Google type. The button-shown event is tracked before the
                // error-shown event.
                val accountType: CalendarAccount.Type = CalendarAccount.Type.Google
                fragment.analyticsTracker()
                    .track(
                        event = TimelineEvent.CalendarAccount2.SignInToAccountErrorButtonShown(
                            accountType = accountType
                        )
                    )
                fragment.analyticsTracker()
                    .track(
                        event = TimelineEvent.CalendarAccount2.SignInToAccountErrorShown(
                            accountType = accountType
                        )
                    )
                fragment.run {
                    val message: String =
                        getString(R.string.ErrorOccurredWhenSigningIn)
                    showAlertWithRandomTitle(
                        message,
                        onRetryAction = GoogleAccountSelected(fragment),
                    )
                }
            }
    }
}
