/*
 * Declares a single NavDestinationConfig named "enterEmail" with an empty list.
 */
package app.onboarding

import app.navigation.NavDestinationConfig

object EnterEmailStep : NavDestinationConfig("enterEmail", emptyList())
