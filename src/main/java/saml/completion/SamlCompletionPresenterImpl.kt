/*
 * Holds the SAML completion activity and the authentication use case; the activity is exposed as
 * SamlCompletionPresenter through view, which SamlLoginCallback casts back to the activity.
 */
package saml.completion

import app.login.external.GetSamlAuthenticationUseCase
import com.ixsatix.travel.mobileui.login.saml.SamlCompletionActivity
import javax.inject.Inject

class SamlCompletionPresenterImpl @Inject constructor(view: SamlCompletionActivity,
                                                      val useCase: GetSamlAuthenticationUseCase) : SamlCompletionView {

    val view: SamlCompletionPresenter = view
}
