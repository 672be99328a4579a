/*
 * Root composable for the FAQ flow: it remembers one navigation controller across recompositions
 * and shows the FAQ navigation host inside the app theme.
 */
package app.faq

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import app.theme.EmburseGoTheme

internal object FaqComposableLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val navController = rememberNavController()
        EmburseGoTheme {
            FaqNavHostContent(navController)
        }
    }
}
