/*
 * Hosts the Okta sign-in screen: when the activity is created, it sets its Compose content to the
 * shared Okta login composable.
 */
package com.ixsatix.travel.mobileui.compose.features.login.okta

import android.os.Bundle
import androidx.activity.compose.setContent
import app.okta.InjectableActivity

internal class OktaLoginActivity : InjectableActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { app.okta.ComposableSingletons.oktaLoginContent() }
    }
}
