/*
 * Hosts the email login flow in Compose and can be opened from a verification-code deep link. When
 * it is, it goes straight to the code-entry screen with the code taken from the link's last path
 * segment.
 */
package com.ixsatix.travel.mobileui.compose.features.login.email

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.compose.rememberNavController
import app.navigation4.EnterVerificationCodeDestination
import app.theme.EmburseGoTheme
import com.airbnb.deeplinkdispatch.DeepLink

@DeepLink("roadmapp://verifycode/{code}")
class EmailLoginActivity : EmailLoginActivityBase() {

    @Suppress("SpreadOperator")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The verification code is the last path segment of the deep link.
        val code = intent.data?.pathSegments?.let { it[it.size - 1] }

        setContent {
            val navController = rememberNavController()

            EmburseGoTheme {
                EmailNavHostContent(navController = navController)
            }

            // This runs only on a fresh start, so recreation does not push the screen again, and a
            // missing or empty code leaves the email step showing. A link ending in /123456
            // navigates to the route plus ?verificationCode=123456.
            if (savedInstanceState == null && !code.isNullOrEmpty()) {
                navController.navigate(EnterVerificationCodeDestination.route + "?verificationCode=$code")
            }
        }
    }
}
