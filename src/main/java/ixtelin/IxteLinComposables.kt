/*
 * Supplies the login screen as a composable lambda value that wraps a single-destination
 * navigation graph in EmburseGoTheme. The lambda creates its own nav controller and hands it,
 * together with the back stack entry, to IxteLinDestination.
 */
package ixtelin

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.login2.IxteLinRoute
import app.theme.EmburseGoTheme

object IxteLinComposables {
    /**
     * rememberNavController keeps one controller across recompositions of this lambda instead of
     * making a new one each time.
     */
    val loginContent: @Composable () -> Unit = {
        val rootNavController = rememberNavController()
        EmburseGoTheme {
            // The graph has one destination and starts on it, so this host always shows
            // IxteLinDestination.
            NavHost(
                navController = rootNavController,
                startDestination = IxteLinRoute.route,
                modifier = Modifier.padding(PaddingValues(0.dp)),
            ) {
                // The `it` passed on is the back stack entry, whose arguments follow
                // IxteLinRoute.arguments.
                composable(
                    route = IxteLinRoute.route,
                    arguments = IxteLinRoute.arguments,
                    content = { IxteLinDestination(it, rootNavController) }
                )
            }
        }
    }
}
