/*
 * Defines the FAQ overview navigation destination, route "faqOverview", with an empty list.
 */
package app.faq.overview

import app.navigation.NavDestinationConfig

object FaqOverviewRoute : NavDestinationConfig(route = "faqOverview", emptyList())
