/*
 * Creates the NavHost for the email login flow, starting at the email entry step, and fills its
 * graph from EmailLoginNavGraph using the caller's controller.
 */
package com.ixsatix.travel.mobileui.compose.features.login.email

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.onboarding.EnterEmailStep

@Composable
fun EmailNavHostContent(
    navController: NavHostController
) {
    NavHost(
        navController = navController,
        startDestination = EnterEmailStep.route,
        modifier = Modifier.padding(PaddingValues(0.dp)),
    ) {
        EmailLoginNavGraph(navController)
    }
}
