/*
 * Activity that, on creation, sets its Compose content to the login UI from IxteLinComposables
 * after MsalBaseActivity's own onCreate runs.
 */
package com.ixsatix.travel.mobileui.compose.features.login.msal

import android.os.Bundle
import androidx.activity.compose.setContent
import ixtelin.MsalBaseActivity
import ixtelin.IxteLinComposables

class IxteLinActivity : MsalBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            IxteLinComposables.loginContent()
        }
    }
}
