/*
 * Turns question-detail screen events into one-shot effects: handleUiEvent launches a coroutine in
 * viewModelScope that runs HandleUiEventContinuation, which emits onto eventChannel, and the
 * screen receives effects by collecting eventFlow.
 */
package com.ixsatix.travel.mobileui.compose.features.faq.questionDetail.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class FaqQuestionDetailViewModel @Inject constructor() : ViewModel() {

    sealed class Effect {
        object NavigateBack : Effect()
    }

    sealed class UiEvent {
        object BackClicked : UiEvent()
    }

    /**
     * With the default replay of zero, an effect emitted while nothing collects eventFlow is
     * dropped.
     */
    val eventChannel = MutableSharedFlow<Effect>()
    val eventFlow: SharedFlow<Effect> = eventChannel.asSharedFlow()

    /** Turns a screen event into its effect (see HandleUiEventContinuation). */
    fun handleUiEvent(event: UiEvent) {
        viewModelScope.launch { HandleUiEventContinuation(event, this@FaqQuestionDetailViewModel)() }
    }
}
