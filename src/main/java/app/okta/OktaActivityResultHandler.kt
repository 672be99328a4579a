/*
 * Forwards each ActivityResult to the web auth client held by the view model's oktaAuth.
 */
package app.okta

import android.content.Intent
import androidx.activity.result.ActivityResult
import com.ixsatix.travel.mobileui.compose.features.login.okta.viewmodel.OktaLoginViewModel

internal class OktaActivityResultHandler(
    private val viewModel: OktaLoginViewModel,
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        // Pass the activity result to the authClient to handle
        @Suppress("MagicNumber")
        val REQUEST_CODE_SIGN_IN = 100
        // ActivityResult carries no request code, so the fixed 100 is passed for every result.
        viewModel.oktaAuth.webAuthClient.handleActivityResult(REQUEST_CODE_SIGN_IN, result.resultCode, result.data)
    }
}
