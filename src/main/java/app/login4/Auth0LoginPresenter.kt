/*
 * Binds the injected Auth0 login activity as a login presenter's view.
 */
package app.login4

import com.ixsatix.travel.mobileui.login.auth0.Auth0LoginActivity
import javax.inject.Inject

class Auth0LoginPresenter @Inject constructor(view: Auth0LoginActivity) : LoginPresenter {

  /**
   * JvmField gives Java callers a plain field, no getter.
   */
  @JvmField
  val view: LoginView = view
}
