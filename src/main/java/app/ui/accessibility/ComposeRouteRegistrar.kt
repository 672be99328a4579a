/*
 * Registers a Compose navigation destination whose enter, exit, pop-enter and pop-exit transitions
 * all use the same fade pair, so callers supply only route, arguments, optional deep links and
 * content.
 */
package app.ui.accessibility

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.animation2.AnimationTransitions

object ComposeRouteRegistrar {
    /**
     * As a NavGraphBuilder extension it must be called inside a navigation graph block with this
     * object's scope in reach; deepLinks defaults to none.
     */
    fun NavGraphBuilder.addComposableRoute(
        route: String,
        arguments: List<NamedNavArgument>,
        deepLinks: List<NavDeepLink> = emptyList(),
        content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
    ) {
        composable(
            route = route,
            arguments = arguments,
            deepLinks = deepLinks,
            enterTransition = AnimationTransitions.fadeIn,
            exitTransition = AnimationTransitions.fadeOut,
            popEnterTransition = AnimationTransitions.fadeIn,
            popExitTransition = AnimationTransitions.fadeOut,
            content = content
        )
    }
}
