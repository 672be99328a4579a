/*
 * Maps one UiEvent to its Effect and emits it on the view model's eventChannel, so BackClicked
 * becomes NavigateBack.
 */
package com.ixsatix.travel.mobileui.compose.features.faq.questionDetail.viewModel

class HandleUiEventContinuation(private val event: FaqQuestionDetailViewModel.UiEvent, private val viewModel: FaqQuestionDetailViewModel) {
    suspend operator fun invoke() {
        when (event) {
            FaqQuestionDetailViewModel.UiEvent.BackClicked -> viewModel.eventChannel.emit(FaqQuestionDetailViewModel.Effect.NavigateBack)
        }
    }
}
