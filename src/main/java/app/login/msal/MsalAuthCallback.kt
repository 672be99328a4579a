package app.login.msal

import app.login.external.SendExternalAuthenticationUseCase
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.login.msal.MsalActivity
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.exception.MsalException
import logging.Logger
import login.sso.LoginPresenterImpl
import login.sso.LoginSuccessObserver

internal class MsalAuthCallback(private val activity: MsalActivity) : AuthenticationCallback {
    /**
     * The account is stored before the token is exchanged with the backend.
     */
    override fun onSuccess(authenticationResult: IAuthenticationResult) {
        activity.account = authenticationResult.account
        val accessToken: String = authenticationResult.accessToken
        val msalPresenter = activity.presenter
        val deviceId: String = activity.preferencesHelper.deviceID
        // Assumes the presenter is LoginPresenterImpl and its view is MsalActivity, else
        // ClassCastException.
        val presenter = msalPresenter as LoginPresenterImpl
        val view = presenter.view as MsalActivity
        // The loading dialog stays up while the device ID and access token are sent;
        // LoginSuccessObserver gets the result.
        view.loadingDialog.show(view)
        presenter.sendExternalAuthenticationUseCase.execute(
            LoginSuccessObserver(presenter),
            SendExternalAuthenticationUseCase.Params(deviceId, accessToken),
        )
    }

    override fun onError(exception: MsalException) {
        /* Failure callback to any app specific errors in sign in that may arise */
        // Every MSAL error shows the same generic SSO failure text; details go only to the log.
        // Its OK signs out, which starts the sign-in again.
        activity.errorDialog.showErrorMessage(
            activity,
            activity.getString(R.string.SSOErrorSingleSignOnFailed),
            ActionCallback { activity.msalApplication?.signOut(SignOutListener(activity)) }
        )
        Logger.log("MsalActivity - Authentication failed: $exception")
    }

    override fun onCancel() {
        /* User cancelled the authentication */
        Logger.log("MsalActivity - User cancelled login.")
        // Restarts the activity instead of finishing it, so the user stays on login.
        activity.recreate()
    }
}
