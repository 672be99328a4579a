/*
 * Hosts FAQ navigation with a NavHost that starts on the overview route and gets its destinations
 * from FaqNavGraphBuilder, using the caller's controller. Forward navigation fades the new screen
 * in and slides the old one out to the right, while back navigation fades both.
 */
package app.faq

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.animation2.AnimationTransitions
import app.faq.overview.FaqOverviewRoute

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun FaqNavHostContent(navHostController: NavHostController) {
    NavHost(
        navController = navHostController,
        startDestination = FaqOverviewRoute.route,
        builder = FaqNavGraphBuilder(navHostController),
        modifier = Modifier.padding(PaddingValues(0.dp)),
        enterTransition = AnimationTransitions.fadeIn,
        exitTransition = AnimationTransitions.slideOutToRight,
        popEnterTransition = AnimationTransitions.fadeIn,
        popExitTransition = AnimationTransitions.fadeOut,
    )
}
