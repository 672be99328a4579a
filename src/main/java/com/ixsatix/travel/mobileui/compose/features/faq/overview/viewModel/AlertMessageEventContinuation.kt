/*
 * Sends NavigateUp to the overview view model's navigationEvents each time this continuation is
 * invoked.
 */
package com.ixsatix.travel.mobileui.compose.features.faq.overview.viewModel

internal class AlertMessageEventContinuation(private val viewModel: FaqOverviewViewModel) {
    suspend operator fun invoke() {
        viewModel.navigationEvents.emit(FaqOverviewViewModel.FaqUiState.NavigateUp)
    }
}
