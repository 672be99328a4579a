/*
 * MSAL authentication callback for Outlook sign-in. Cancel shows an alert with no retry. Error
 * tracks two events and shows an alert whose retry only records the tap. Success reads the account
 * id, the access token and the preferred_username claim. It then compares that claim with
 * fragment.authAccount the same way the Google handler compares with pendingAccount, but it keeps
 * the account id as userId.
 */
package calendar.account

import app.timeline4.TimelineEvent
import com.emburse.allianz.travel.R
import com.ixsatix.travel.enterprise.model.userPreferences.CalendarAccount
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.exception.MsalException

internal class OutlookAuthCallback(
    private val fragment: ManageCalendarsFragment,
) : AuthenticationCallback {

    override fun onCancel() {
        val message: String = fragment.getString(R.string.SignInProcessCancelled)
        fragment.showAlertWithRandomTitle(message = message, onRetryAction = null)
    }

    override fun onError(
        exception: MsalException,
    ) {
        // Both events carry the Outlook type. The button-shown event is tracked before the
        // error-shown event.
        val accountType: CalendarAccount.Type = CalendarAccount.Type.Outlook
        fragment.analyticsTracker().track(
            event = TimelineEvent.CalendarAccount2.SignInToAccountErrorButtonShown(
                accountType = accountType,
            ),
        )
        fragment.analyticsTracker().track(
            event = TimelineEvent.CalendarAccount2.SignInToAccountErrorShown(
                accountType = accountType,
            ),
        )
        val message: String = fragment.getString(R.string.ErrorOccurredWhenSigningIn)
        fragment.showAlertWithRandomTitle(
            message = message,
            onRetryAction = SignInRetryAction(fragment),
        )
    }

    override fun onSuccess(
        authenticationResult: IAuthenticationResult,
    ) {
        val id: String = authenticationResult.account.id
        val accessToken: String = authenticationResult.accessToken
        // userName becomes null when the claims map is null, lacks the key, or holds a value that
        // is not a String.
        val userName: String? = authenticationResult.account.claims
            ?.get("preferred_username")
            ?.let { it as? String }

        val selectedAccount: CalendarAccount? = fragment.authAccount
        // For example, an authAccount named "a" with no username claim gives null, which is not
        // "a", so the mismatch branch runs. A null authAccount always selects the returned
        // account.
        if (selectedAccount != null && selectedAccount.userName != userName) {
            // The old account is deselected first, and the returned one is added unselected with
            // the MSAL id as userId.
            fragment.authAccount?.also { account ->
                fragment.getPresenter().onCalendarAccountClicked(calendarAccount = account.copy(isSelected = false))
                fragment.getPresenter().addAccount(
                    account = CalendarAccount(
                        type = CalendarAccount.Type.Outlook,
                        isSelected = false,
                        userName = userName,
                        accessToken = accessToken,
                        userId = id,
                    ),
                )
            }

            fragment.run {
                val message: String = getString(R.string.SignedInWithADifferentAccount)
                showAlertWithRandomTitle(message = message, onRetryAction = null)
            }
        } else {
            // The account is selected directly with the MSAL id, the token and a possibly null
            // userName.
            fragment.getPresenter().onCalendarAccountClicked(
                calendarAccount = CalendarAccount(
                    type = CalendarAccount.Type.Outlook,
                    isSelected = true,
                    userName = userName,
                    accessToken = accessToken,
                    userId = id,
                ),
            )
        }
    }

    /**
     * Used as the error alert's retry. It only tracks the tapped event and starts no new sign-in.
     */
    private class SignInRetryAction(
        private val fragment: ManageCalendarsFragment,
    ) : () -> Unit {

        override fun invoke() {
            val accountType: CalendarAccount.Type = CalendarAccount.Type.Outlook
            fragment.analyticsTracker().track(
                event = TimelineEvent.CalendarAccount2.SignInToAccountErrorButtonTapped(
                    accountType = accountType,
                ),
            )
        }
    }
}
