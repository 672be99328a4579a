/*
 * Reacts to the sign-in error alert's buttons by writing directly to the view model's mutable UI
 * state.
 */
package ixtelin

import app.alert.AlertAction
import app.ui.button.ButtonState
import com.ixsatix.travel.mobileui.compose.features.login.msal.viewmodel.IxteLinViewModel
import kotlinx.coroutines.flow.update

class IxteLinResultHandler(val viewModel: IxteLinViewModel) : (AlertAction) -> Unit {

    override fun invoke(action: AlertAction) {

        val state = viewModel.mutableUiState

        when (action) {
            // Both actions reset the state in the same way: errorMessage becomes null, which
            // removes the alert model, and the sign-in button returns to Idle.
            AlertAction.PrimaryAction -> state.update { it.copy(errorMessage = null, signInAnimatedButtonState = ButtonState.Idle) }
            AlertAction.SecondaryAction -> state.update { it.copy(errorMessage = null, signInAnimatedButtonState = ButtonState.Idle) }
        }
    }
}
