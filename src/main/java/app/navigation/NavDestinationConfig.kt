/*
 * Holds a destination's route; subclasses may override its arguments and deep links, which default
 * to empty.
 */
package app.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink

open class NavDestinationConfig(
    val route: String,
    open val arguments: List<NamedNavArgument> = emptyList()
) {
    open val deepLinks: List<NavDeepLink> = emptyList()
}
