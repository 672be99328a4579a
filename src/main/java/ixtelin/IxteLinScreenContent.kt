/*
 * Connects the view model's state and the Android context to the stateless screen. It reads the
 * current button state and builds one action object for each callback.
 */
package ixtelin

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.ixsatix.travel.mobileui.compose.features.login.msal.viewmodel.IxteLinScreenState
import com.ixsatix.travel.mobileui.compose.features.login.msal.viewmodel.IxteLinViewModel

@Composable
fun IxteLinScreenContent(
    uiState: State<IxteLinScreenState>,
    viewModel: IxteLinViewModel,
    context: Context
) {
    // The arguments are positional, so their order must match Content's parameters: modifier,
    // button state, login, contact, hidden five-tap, then back.
    IxteLinScreen.Content(
        Modifier,
        uiState.value.signInAnimatedButtonState,
        StartSignInAction(viewModel, context),
        SendFeedbackEmailAction(context),
        RetryLoginAction(viewModel),
        DismissLoginAction(viewModel)
    )
}
