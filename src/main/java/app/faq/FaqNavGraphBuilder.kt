/*
 * Registers the two FAQ destinations, overview and question detail, on a navigation graph. Each
 * route's path and arguments come from its NavDestinationConfig. Both screens receive the same
 * host controller, so either screen can navigate to the other.
 */
package app.faq

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.faq.overview.FaqOverviewRoute
import app.faq.overview.FaqOverviewScreen
import app.faq.questiondetail.FaqQuestionDetailRoute
import app.faq.questiondetail.FaqQuestionDetailScreen
import app.navigation.NavDestinationConfig
import app.ui.accessibility.ComposeRouteRegistrar.addComposableRoute

internal class FaqNavGraphBuilder(
    private val navHostController: NavHostController,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(
        navGraphBuilder: NavGraphBuilder,
    ) {
        FaqOverviewRoute.let { route: NavDestinationConfig ->
            val arguments = route.arguments
            val route2 = route.route
            navGraphBuilder.addComposableRoute(route2, arguments) {
                // A screen object is created inside the content lambda and then called with the
                // lambda's receiver and its parameter, as addComposableRoute passes them.
                FaqOverviewScreen(navHostController)(this, it)
            }
        }
        FaqQuestionDetailRoute.let { route: NavDestinationConfig ->
            val arguments = route.arguments
            val route2 = route.route
            navGraphBuilder.addComposableRoute(route2, arguments) {
                FaqQuestionDetailScreen(navHostController)(this, it)
            }
        }
    }
}
