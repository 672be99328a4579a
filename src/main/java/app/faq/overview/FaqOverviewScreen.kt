package app.faq.overview

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.compose.features.faq.FaqViewModel
import com.ixsatix.travel.mobileui.compose.features.faq.overview.viewModel.FaqOverviewState
import com.ixsatix.travel.mobileui.compose.features.faq.overview.viewModel.FaqOverviewViewModel
import app.faq.FaqState
import app.faq.questiondetail.FaqQuestionDetailRoute
import app.alert.AlertMessageScreen
import app.alert.AlertMessageScreenModel
import app.ui.accessibility.findAppCompatActivity
import app.ui.accessibility.setEdgeToEdge
import app.ui.systembars.SystemBarsStyler
import app.ui.systembars.ThemeColorsProvider
import theming.ThemeColorsLocal
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FaqOverviewScreen(private val navController: NavHostController) :
    @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        p1: AnimatedVisibilityScope,
        p2: NavBackStackEntry,
    ) {
        // The context is captured here because it is needed both for edge-to-edge and later for
        // finishing the activity.
        val context: Context = LocalContext.current
        setEdgeToEdge(context)
        // These values are read during composition because CompositionLocals cannot be read inside
        // SideEffect.
        val windowSystemBarsStyler = ThemeColorsProvider.windowSystemBarsStyler()
        val isLightStatusBar = ThemeColorsLocal.current.isLightTheme()
        // This runs after every successful composition, so the status bar follows theme changes.
        SideEffect {
            SystemBarsStyler.setStatusBarStyle(
                windowSystemBarsStyler, Color.Transparent, isLightStatusBar
            )
        }

        // No explicit owner is passed here, unlike the overview model below, which is tied to p2.
        val faqViewModel: FaqViewModel = hiltViewModel<FaqViewModel>()
        val hiltViewModel: FaqOverviewViewModel = hiltViewModel<FaqOverviewViewModel>(p2)
        val state by hiltViewModel.uiState.collectAsState()

        // Keyed on Unit, so collection starts once and lasts while this screen stays composed.
        LaunchedEffect(Unit) {
            hiltViewModel.navigationFlow.collect { uiState ->
                when (uiState) {
                    is FaqOverviewViewModel.FaqUiState.OpenQuestion -> {
                        // The state is set before navigating so the detail screen finds the
                        // selected question.
                        faqViewModel.state = FaqState(faqItem = uiState.question)
                        navController.navigate(route = FaqQuestionDetailRoute.route)
                    }

                    // This finishes the host activity instead of popping the back stack; if no
                    // activity is found, nothing happens.
                    FaqOverviewViewModel.FaqUiState.NavigateUp -> {
                        context.findAppCompatActivity()
                            ?.finish()
                    }
                }
            }
        }
        // The white background stays fixed regardless of theme.
        Surface(content = {
            FaqOverviewScreen(faqCategories = state.faqCategories,
                onItemClick = { category ->
                    hiltViewModel.handleUIEvent(
                        FaqOverviewViewModel.FaqUiEvent.CategoryClicked(category = category)
                    )
                },
                onAnswer = { position, item ->
                    hiltViewModel.handleUIEvent(
                        FaqOverviewViewModel.FaqUiEvent.QuestionClicked(position, item)
                    )
                },
                onBackClick = {
                    hiltViewModel.handleUIEvent(
                        FaqOverviewViewModel.FaqUiEvent.BackButtonClicked
                    )
                }
            )
        }, modifier = Modifier.background(Color.White))

        // Only a failure while loading categories produces an alert; null shows none.
        val alertMessageScreenModel = when (state.errorMessage) {
            null -> null
            FaqOverviewState.LoadingStep.LoadingFaqCategories -> AlertMessageScreenModel(
                title = stringResource(R.string.NotSureWhatButTheresAlwaysASilverLining),
                illustration = painterResource(R.drawable.ic_err_generic),
                buttonTextColor = ThemeColorsLocal.current.palette().buttonTextColor(),
                icon = painterResource(R.drawable.ic_retry_white),
                iconBackground = ThemeColorsLocal.current.palette().iconBackgroundColor(),
            )
        }

        AlertMessageScreen(
            alertMessageModel = alertMessageScreenModel,
            onAlertMessageHandledEvent = {
                // Clear the shown error, then load the categories again
                hiltViewModel.mutableUiState.update { it.copy(errorMessage = null) }
                hiltViewModel.viewModelScope.launch {
                    // Launched in the view model's scope, so the reload continues even if this
                    // screen leaves composition.
                    hiltViewModel.loadFaqCategories()
                }
            })
    }
}
