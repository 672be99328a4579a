/*
 * Holds the overview's category list and an optional LoadingStep errorMessage, defaulting to empty
 * and null.
 */
package com.ixsatix.travel.mobileui.compose.features.faq.overview.viewModel

data class FaqOverviewState(val errorMessage: LoadingStep? = null, val faqCategories: List<FaqCategory> = emptyList()) {
    enum class LoadingStep {
        LoadingFaqCategories
    }
}
