/*
 * Click action that sends the view model a SignInAttempted event each time it is invoked.
 */
package app.okta

import com.ixsatix.travel.mobileui.compose.features.login.okta.viewmodel.OktaLoginViewModel

internal class OktaLoginEventAction(
    private val viewModel: OktaLoginViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.handleUIEvent(event = OktaLoginViewModel.Event.SignInAttempted)
    }
}
