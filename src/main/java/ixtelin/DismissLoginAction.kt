/*
 * A no-argument callback that reports a back press to the view model.
 */
package ixtelin

import com.ixsatix.travel.mobileui.compose.features.login.msal.viewmodel.IxteLinViewModel

class DismissLoginAction(
    private val model: IxteLinViewModel
): () -> Unit {
    override fun invoke() {
        model.handleUIEvent(IxteLinViewModel.UiEvent.BackPressed)
    }
}
