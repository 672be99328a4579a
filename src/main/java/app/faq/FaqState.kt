/*
 * UI state for the FAQ screens; by default no question is selected, so selectedQuestion is null.
 */
package app.faq

import com.ixsatix.travel.mobileui.compose.features.faq.overview.viewModel.FaqCategory.FaqItem

data class FaqState(
    val selectedQuestion: FaqItem? = null,
)
