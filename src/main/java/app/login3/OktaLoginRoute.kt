/*
 * Declares the navigation destination with route "oktaLogin" and no arguments.
 */
package app.login3

import app.navigation.NavDestinationConfig
import kotlin.collections.emptyList

object OktaLoginRoute : NavDestinationConfig(
    route = "oktaLogin",
    arguments = emptyList()
)
