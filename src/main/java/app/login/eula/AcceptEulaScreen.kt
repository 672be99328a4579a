/*
 * Screen passes its modifier straight to AcceptEulaConfiguration without changing it.
 */
package app.login.eula

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object AcceptEulaScreen {
    @Composable
    fun Screen(
        modifier: Modifier = Modifier,
    ) {
        AcceptEulaConfiguration(
            modifier,
        )
    }
}
