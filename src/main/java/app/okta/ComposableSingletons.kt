package app.okta

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.login3.OktaLoginRoute
import app.theme.EmburseGoTheme

object ComposableSingletons {
    val oktaLoginContent: @Composable () -> Unit = {
        val navHostController = rememberNavController()
        EmburseGoTheme {
            // The start route and the only registered route both come from
            // OktaLoginRoute, so this host always opens on the login screen.
            NavHost(
                navController = navHostController,
                startDestination = OktaLoginRoute.route,
                modifier = Modifier.padding(PaddingValues(0.dp))
            ) {
                // The screen gets this host's controller so its navigation stays inside this graph.
                oktaLoginNavigation(navHostController)
            }
        }
    }
}
