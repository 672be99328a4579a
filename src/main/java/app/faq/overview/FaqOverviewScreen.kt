/*
 * Builds the FAQ overview screen in Compose. The class entry point gets the overview view model
 * and turns its navigation events into a move to the question-detail route or the end of the
 * activity. It also sends taps back to that view model as UI events. The public composable draws a
 * top bar and a lazy list of category sections, and tracks TalkBack so every section's questions
 * stay visible to screen-reader users. A failed category load shows an alert whose action clears
 * the error and loads again.
 */
package app.faq.overview

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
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
import app.alert.AlertAction
import app.alert.AlertMessageScreen
import app.alert.AlertMessageScreenModel
import app.ui.accessibility.findAppCompatActivity
import app.ui.accessibility.setEdgeToEdge
import app.ui.systembars.SystemBarsStyler
import app.ui.systembars.setStatusBarStyle
import app.ui.systembars.ThemeColorsProvider
import theming.ThemeColorsLocal
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import android.view.accessibility.AccessibilityManager
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.colors
import app.theme.typography
import app.ui.accessibility.applyStatusBarColor
import app.ui.accessibility.isTalkBackEnabled
import app.ui.separation.HorizontalLineSeparation
import app.ui.systembars.rememberSystemBarsStyler
import appbar.BrandedTopAppBar
import appbar.TopAppBarConfiguration
import com.ixsatix.travel.mobileui.compose.features.faq.overview.viewModel.FaqCategory

/**
 * The nav controller is used only to open the question-detail route when the view model asks for
 * it.
 */
class FaqOverviewScreen(private val navController: NavHostController) {

    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry,
    ) {
        val context: Context = LocalContext.current
        setEdgeToEdge(context)
        // The styler and theme flag are read during composition; the SideEffect applies a
        // transparent status bar after each successful composition, so it is set again whenever
        // this recomposes.
        val windowSystemBarsStyler = ThemeColorsProvider.windowSystemBarsStyler()
        val isLightStatusBar = ThemeColorsLocal.current.isLightTheme()
        SideEffect {
            windowSystemBarsStyler.setStatusBarStyle(
                Color.Transparent, isLightStatusBar
            )
        }

        // No explicit owner is passed here, unlike the overview model below, which is tied to backStackEntry.
        val faqViewModel: FaqViewModel = hiltViewModel<FaqViewModel>()
        val hiltViewModel: FaqOverviewViewModel = hiltViewModel<FaqOverviewViewModel>(backStackEntry)
        // collectAsState recomposes this function on each uiState emission; both faqCategories and
        // errorMessage below are read from it.
        val state by hiltViewModel.uiState.collectAsState()

        // Keyed on Unit, the collector starts once when this enters composition and is cancelled
        // when it leaves, so recompositions never start a second collector.
        LaunchedEffect(Unit) {
            hiltViewModel.navigationFlow.collect { uiState ->
                when (uiState) {
                    is FaqOverviewViewModel.FaqUiState.OpenQuestion -> {
                        // The selected question is written to the shared FAQ state before navigate
                        // is called, so it is already in place when the detail route is reached.
                        faqViewModel.state = FaqState(faqItem = uiState.question)
                        navController.navigate(route = FaqQuestionDetailRoute.route)
                    }

                    FaqOverviewViewModel.FaqUiState.NavigateUp -> {
                        // This finishes the hosting activity instead of popping the nav back
                        // stack; if no AppCompatActivity is found, the ?. call skips finish.
                        context.findAppCompatActivity()
                            ?.finish()
                    }
                }
            }
        }
        // Each screen callback maps to exactly one view-model event: a category tap becomes
        // CategoryClicked, a question tap becomes QuestionClicked with position and item, and back
        // becomes BackButtonClicked.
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

        // A null errorMessage gives a null model. The when has no else branch, so adding a
        // LoadingStep case stops compilation until it gets a model here.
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

        // Every alert action, whatever its value, takes the same path. Launching in viewModelScope
        // keeps the reload running even if this composable leaves composition.
        AlertMessageScreen(
            alertMessageModel = alertMessageScreenModel,
            onAlertMessageHandledEvent = {
                // Clear the shown error, then load the categories again
                hiltViewModel.mutableUiState.update { it.copy(errorMessage = null) }
                hiltViewModel.viewModelScope.launch {
                    hiltViewModel.loadFaqCategories()
                }
            })
    }
}

/**
 * This composable keeps no state besides TalkBack tracking: categories come in and every tap
 * leaves through the callbacks. The system back press and the top bar's back action both call
 * backFunction.
 */
@Composable
fun FaqOverviewScreen(
    modifier: Modifier = Modifier,
    categories: List<FaqCategory>,
    onCategoryClicked: (FaqCategory) -> Unit,
    onQuestionClicked: (Int, FaqCategory.FaqItem) -> Unit,
    backFunction: () -> Unit,
) {
    BackHandler {
        backFunction()
    }
    // The brand header color is used twice, for the status bar and for the top bar title.
    val themeColorState = ThemeColorsLocal.LocalThemeState.current.brandColors.headerColor()
    val context = LocalContext.current

    context.setEdgeToEdge()
    val systemBarsStyler = rememberSystemBarsStyler()

    // This runs after every successful composition, so a new header color from the theme reaches
    // the status bar on the next recomposition.
    SideEffect {
        applyStatusBarColor(
            systemBarsStyler,
            themeColorState
        )
    }
    // The cast to a nullable type gives null when the service is missing, and each later use goes
    // through ?.; featureEnabled then falls back to false.
    val accessibilityManager =
        context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
    val isTalkbackEnabled = remember { mutableStateOf(isTalkBackEnabled(accessibilityManager)) }

    val featureEnabled = accessibilityManager?.isEnabled ?: false
    val isFeatureEnabled = remember {
        mutableStateOf(featureEnabled)
    }
    // Keep the accessibility state in sync with the system setting
    DisposableEffect(accessibilityManager) {
        // The listener only updates isFeatureEnabled. Keying the effect on the manager registers
        // one listener per manager instance, and onDispose removes it so it never outlives the
        // screen.
        val listener = AccessibilityManager.AccessibilityStateChangeListener { enabled ->
            isFeatureEnabled.value = enabled
        }
        accessibilityManager?.addAccessibilityStateChangeListener(listener)
        onDispose {
            accessibilityManager?.removeAccessibilityStateChangeListener(listener)
        }
    }
    // This runs on first composition and again each time the accessibility setting flips. For
    // example, if accessibility is switched off, enabled=false makes isTalkbackEnabled false
    // without a further query; if it is switched on, the TalkBack check is asked again.
    LaunchedEffect(key1 = isFeatureEnabled.value) {
        isTalkbackEnabled.value = isFeatureEnabled.value && isTalkBackEnabled(accessibilityManager)
    }

    Scaffold(
        modifier = modifier
            .statusBarsPadding()
            .navigationBarsPadding(),
        topBar = {
            BrandedTopAppBar(
                configuration = TopAppBarConfiguration(
                    title = stringResource(id = R.string.FAQ),
                    textColor = themeColorState,
                    leftAction = TopAppBarConfiguration.TopBarAction(
                        actionName = stringResource(id = R.string.Back),
                        action = { backFunction() }
                    )
                )
            )
        },
        content = { scaffoldPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = scaffoldPadding.calculateTopPadding())
            ) {
                Spacer(Modifier.height(24.dp))
                LazyColumn {
                    // Each category gets one section, and with TalkBack on its questions are shown
                    // whatever its expanded flag says.
                    items(categories) { category ->
                        QuestionsListWithHeaders(
                            isTalkbackEnabled = isTalkbackEnabled.value,
                            category = category,
                            onCategoryClicked = onCategoryClicked,
                            onItemClick = onQuestionClicked
                        )
                    }
                }
                Spacer(Modifier.height(20.dp))
            }
        })
}

/**
 * Draws each question as a full-width tappable row followed by a separator indented 24dp. A tap
 * reports catIndex together with the question, so the caller decides which index is reported. An
 * empty list draws nothing.
 */
@Composable
fun QuestionsList(
    questions: List<FaqCategory.FaqItem>,
    catIndex: Int,
    onItemClick: (categoryIndex: Int, faq: FaqCategory.FaqItem) -> Unit,
) {
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(),
    ) {
        questions.forEach { question ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        onItemClick(catIndex, question)
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the text all remaining width, so long questions wrap and the
                // chevron stays at the end of the row.
                Text(
                    modifier = Modifier
                        .padding(start = 24.dp, end = 22.dp, top = 16.dp, bottom = 16.dp)
                        .weight(1f),
                    text = question.question,
                    textAlign = TextAlign.Start,
                    color = colors.designSystem.supportText,
                    style = typography.body1.copy(fontWeight = FontWeight.W500)
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_chevron_right),
                    null,
                    modifier = Modifier
                        .padding(end = 24.dp)
                        .size(18.dp),
                    tint = colors.designSystem.indication
                )
            }
            HorizontalLineSeparation(
                modifier = Modifier.padding(
                    start = 24.dp,

                    ),
            )
        }
    }
}

/**
 * Draws a category header that reports taps through onCategoryClicked, with the category's
 * questions below it. Nothing here toggles expansion: visibility reads category.expanded, so the
 * section opens only when the caller supplies a category whose expanded is true, or when TalkBack
 * is on.
 */
@Composable
fun QuestionsListWithHeaders(
    isTalkbackEnabled: Boolean,
    category: FaqCategory,
    onCategoryClicked: (FaqCategory) -> Unit,
    onItemClick: (catIndex: Int, faq: FaqCategory.FaqItem) -> Unit
) {
    val interactionSource = remember {
        MutableInteractionSource()
    }
    val transitionState = remember {
        MutableTransitionState(false).apply {
            targetState = !category.expanded
        }
    }
    // The transition and its float animation carry the category's hash code in their labels, so
    // each section's transition is labelled separately.
    val transition = updateTransition(transitionState, "${category.hashCode()}")
    // For example, an expanded category targets 270 degrees and a collapsed one 90 degrees; the
    // animated value drives the icon's rotate below.
    val arrowRotationDegree: Float = if (category.expanded) 270f else 90f
    val arrowRotationDegreeState = transition.animateFloat(
        transitionSpec = { tween() },
        label = "${category.hashCode()}arrowRotationDegree",
        targetValueByState = { arrowRotationDegree }
    )
    Column(
        modifier = Modifier
            .wrapContentHeight()
    ) {
        // Merging descendants lets a screen reader announce the whole header row as one button,
        // and indication = null removes the visual press feedback.
        Row(
            modifier = Modifier
                .semantics(
                    mergeDescendants = true
                ) {
                    role = Role.Button
                }
                .fillMaxWidth()
                .clickable(interactionSource = interactionSource, indication = null, onClick = {
                    onCategoryClicked.invoke(category)
                }),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier
                    .semantics(
                        mergeDescendants = true
                    ) {
                        // Marking the title as a heading lets screen readers move between category
                        // titles.
                        heading()
                    }
                    .padding(start = 24.dp, end = 22.dp, top = 16.dp, bottom = 16.dp)
                    .weight(1f),
                text = category.title,
                textAlign = TextAlign.Start,
                color = colors.designSystem.mainText,
                style = typography.subtitle1
            )
            Icon(
                modifier = Modifier
                    .padding(end = 24.dp)
                    .size(24.dp)
                    .rotate(arrowRotationDegreeState.value),
                painter = painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = null,
                tint = colors.designSystem.mainText
            )
        }
        HorizontalLineSeparation(
            modifier = Modifier.padding(
                start = 24.dp,

                ),
            color = Color(0xFFBEBABA)
        )
        // The questions list expands and shrinks vertically as visibility changes. Its question
        // taps report category.index as the category index.
        AnimatedVisibility(
            visible = category.expanded || isTalkbackEnabled,
            enter = expandVertically(),
            exit = shrinkVertically(),
            content = {
                QuestionsList(
                    questions = category.items,
                    catIndex = category.index,
                    onItemClick = onItemClick
                )
            }
        )
    }
}

/* The overview pieces under the names the screen class passes to them (one signature each). */

private fun setEdgeToEdge(context: Context) = context.setEdgeToEdge()

/**
 * Maps the screen class's FaqState(faqItem = ...) call onto the selectedQuestion parameter.
 */
private fun FaqState(faqItem: FaqCategory.FaqItem) = FaqState(selectedQuestion = faqItem)

/**
 * Only renames the class's arguments onto the public overload, adding no behavior.
 */
@Composable
private fun FaqOverviewScreen(
    faqCategories: List<FaqCategory>,
    onItemClick: (FaqCategory) -> Unit,
    onAnswer: (Int, FaqCategory.FaqItem) -> Unit,
    onBackClick: () -> Unit,
) = FaqOverviewScreen(
    categories = faqCategories,
    onCategoryClicked = onItemClick,
    onQuestionClicked = onAnswer,
    backFunction = onBackClick
)

/**
 * Only renames arguments onto the alert screen's model and handleUIEvent parameters.
 */
@Composable
private fun AlertMessageScreen(
    alertMessageModel: AlertMessageScreenModel?,
    onAlertMessageHandledEvent: (AlertAction) -> Unit,
) = AlertMessageScreen(model = alertMessageModel, handleUIEvent = onAlertMessageHandledEvent)
