package app.login2

import app.navigation.NavDestinationConfig

/**
 * Destination keyed by "ixteLin", built with an empty list.
 */
object IxteLinRoute : NavDestinationConfig(
    "ixteLin",
    emptyList(),
)
