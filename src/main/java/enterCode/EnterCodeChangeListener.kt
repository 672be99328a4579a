/*
 * Forwards each code it receives to the view model, wrapped as a verification-code-updated UI
 * event.
 */
package enterCode

import com.ixsatix.travel.mobileui.compose.features.login.email.enterCode.viewModel.EnterCodeViewModel

class EnterCodeChangeListener(
    private val viewModel: EnterCodeViewModel
) : (String) -> Unit {
    override fun invoke(code: String) {
        viewModel.handleUIEvent(EnterCodeViewModel.UiEvent.VerificationCodeUpdated(code))
    }
}
