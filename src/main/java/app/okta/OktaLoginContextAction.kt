/*
 * Click action that sends the view model a LoginButtonClicked event carrying the Context given at
 * construction, once per invocation.
 */
package app.okta

import android.content.Context
import com.ixsatix.travel.mobileui.compose.features.login.okta.viewmodel.OktaLoginViewModel

internal class OktaLoginContextAction(
    private val viewModel: OktaLoginViewModel,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        viewModel.handleUIEvent(
            event = OktaLoginViewModel.Event.LoginButtonClicked(context),
        )
    }
}
