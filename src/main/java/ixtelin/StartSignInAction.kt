/*
 * A callback that tells the view model the login button was clicked, passing along the AppCompat
 * activity found from the stored context.
 */
package ixtelin

import android.content.Context
import app.ui.accessibility.findAppCompatActivity
import com.ixsatix.travel.mobileui.compose.features.login.msal.viewmodel.IxteLinViewModel

class StartSignInAction(
    private val model: IxteLinViewModel,
    private val context: Context
): () -> Unit {

    override fun invoke() {
        model.handleUIEvent(
            IxteLinViewModel.UiEvent.LoginButtonClicked(context.findAppCompatActivity())
        )
    }

}
