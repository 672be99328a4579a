/*
 * Holds the login view and authentication use case for the login observers.
 */
package login.sso

import app.login.external.SendExternalAuthenticationUseCase
import com.ixsatix.travel.mobileui.login.msal.MsalActivity
import javax.inject.Inject

class LoginPresenterImpl @Inject constructor(
        view: MsalActivity,
        val sendExternalAuthenticationUseCase: SendExternalAuthenticationUseCase
) : LoginPresenter {

    /**
     * Typed as LoginView, but observers cast this back to MsalActivity.
     */
    val view: LoginView = view
}
