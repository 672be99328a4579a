package com.ixsatix.travel.mobileui.compose.features.faq

import androidx.compose.runtime.Composable
import app.faq.FaqComposableSingletons

/** The FAQ screen: its navigation host (overview and question detail) in the app theme. */
@Composable
internal fun FaqScreen() = FaqComposableSingletons.faqLambda()
