/*
 * Activity whose whole content is the Compose FaqScreen.
 */
package com.ixsatix.travel.mobileui.compose.features.faq

import android.os.Bundle
import androidx.activity.compose.setContent
import promotion.repository.ComposeActivity

internal class FaqActivity : ComposeActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            FaqScreen()
        }
    }
}
