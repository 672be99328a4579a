package app.faq.questiondetail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * A navigation destination whose content is drawn inside the destination's animated scope. The
 * nav graph calls it with the scope and the back stack entry: `Screen(nav)(this, entry)`.
 */
abstract class AnimatedDestinationScreen {

    @Composable
    abstract fun AnimatedVisibilityScope.Content(backStackEntry: NavBackStackEntry)

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope, backStackEntry: NavBackStackEntry) {
        with(scope) { Content(backStackEntry) }
    }
}
