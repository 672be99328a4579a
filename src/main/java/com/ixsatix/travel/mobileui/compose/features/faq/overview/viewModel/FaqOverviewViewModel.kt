/*
 * Loads the FAQ categories once when created and exposes them as a StateFlow of FaqOverviewState,
 * plus a SharedFlow of one-off navigation events. A successful load is mapped into collapsed
 * FaqCategory values with fresh random ids. An empty result or a failure only sets errorMessage.
 * The screen sends taps through handleUIEvent, each handled in its own coroutine on Main. Question
 * taps log analytics and emit OpenQuestion, category taps toggle expansion by id, and back emits
 * NavigateUp.
 */
package com.ixsatix.travel.mobileui.compose.features.faq.overview.viewModel

import app.analytics3.TripNavigationListener
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.timeline4.TimelineEvent
import app.faq2.GetFAQCoroutinesUseCase as GetFaqCoroutinesUseCase

internal class FaqOverviewViewModel @Inject constructor(
    private val faqRepository: GetFaqCoroutinesUseCase,
    private val analyticsGateway: TripNavigationListener
) : ViewModel() {
    private val uiStateFlow = MutableStateFlow(FaqOverviewState())
    /**
     * The same flow as uiStateFlow, typed read-only.
     */
    val uiState: StateFlow<FaqOverviewState> = uiStateFlow

    /**
     * No replay and no buffer: emit waits for active collectors, and an event emitted with none is
     * dropped.
     */
    private val _navigationEvents = MutableSharedFlow<FaqUiState>()
    val navigationFlow = _navigationEvents.asSharedFlow()

    /**
     * Runs in viewModelScope, so the load is cancelled if the ViewModel is cleared first.
     */
    init { viewModelScope.launch { loadFaqCategories() } }

    /** The state flow, for the screen's alert retry (clears the shown error). */
    val mutableUiState get() = uiStateFlow

    /** The navigation events, for the alert continuation. */
    val navigationEvents get() = _navigationEvents

    /** Loads the FAQ and shows its categories, or the loading error. Also run again on retry. */
    suspend fun loadFaqCategories() {
            faqRepository.execute(null).fold(
                onSuccess = {
                    if (it.categories.isEmpty() || it.categories.firstOrNull()?.items?.isEmpty() == true) {
                        // Sets the error but leaves the previously shown categories in place.
                        uiStateFlow.update { state ->
                            state.copy(errorMessage = FaqOverviewState.LoadingStep.LoadingFaqCategories)
                        }
                    } else {
                        // Ids are random per load, so a retry gives every category new ids and
                        // collapses them all again.
                        uiStateFlow.update { uiState ->
                            uiState.copy(faqCategories = it.categories.map { category ->
                                FaqCategory(
                                    id = UUID.randomUUID(),
                                    expanded = false,
                                    title = category.title,
                                    order = category.order,
                                    items = category.items.map { item ->
                                        FaqCategory.FaqItem(
                                            question = item.question, answer = item.answer, order = item.order
                                        )
                                    })
                            })
                        }
                    }
                }, onFailure = {
                    uiStateFlow.update { state ->
                        state.copy(errorMessage = FaqOverviewState.LoadingStep.LoadingFaqCategories)
                    }
                })
    }

    fun handleUIEvent(event: FaqUiEvent) {
        viewModelScope.launch(Dispatchers.Main) {
            when (event) {
                is FaqUiEvent.QuestionClicked -> {
                    // For example, categoryIndex 2, order 5 and question "Refunds?" give
                    // "FAQ2.5|Refunds?".
                    val analyticsPropertyId =
                        "FAQ" + event.categoryIndex + "." + event.question.order + "|" + event.question.question
                    analyticsGateway.onResultReceived(
                        TimelineEvent.AnalyticsEvent("FAQ", analyticsPropertyId, "Tapped from FAQ")
                    )
                    // Suspends until current collectors receive the event, after the analytics
                    // call has already run.
                    _navigationEvents.emit(FaqUiState.OpenQuestion(event.question))
                }

                is FaqUiEvent.CategoryClicked -> {
                    // No suspension lies between this read and the update below, and the coroutine
                    // runs on Main, so two taps cannot interleave and lose a toggle.
                    val uiState = uiStateFlow.value
                    val categories = uiState.faqCategories
                    val updatedCategories = categories.map { category ->
                        if (category.id == event.category.id) {
                            category.copy(expanded = !category.expanded)
                        } else {
                            category
                        }
                    }
                    uiStateFlow.update {
                        it.copy(faqCategories = updatedCategories)
                    }
                }

                is FaqUiEvent.BackButtonClicked -> {
                    _navigationEvents.emit(FaqUiState.NavigateUp)
                }
            }
        }
    }

    /**
     * Inputs from the screen to handleUIEvent.
     */
    internal sealed class FaqUiEvent {
        class QuestionClicked(val categoryIndex: Int, val question: FaqCategory.FaqItem) : FaqUiEvent()
        class CategoryClicked(val category: FaqCategory) : FaqUiEvent()
        data object BackButtonClicked : FaqUiEvent()
    }

    /**
     * One-off navigation requests sent through navigationFlow.
     */
    internal sealed class FaqUiState {
        class OpenQuestion(val question: FaqCategory.FaqItem) : FaqUiState()
        data object NavigateUp : FaqUiState()
    }
}
