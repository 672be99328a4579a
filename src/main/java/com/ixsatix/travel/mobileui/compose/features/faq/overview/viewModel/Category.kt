package com.ixsatix.travel.mobileui.compose.features.faq.overview.viewModel

import java.util.UUID

/**
 * Equality covers every field, so toggling expanded yields a new, unequal value.
 */
data class FaqCategory(val id: UUID, val expanded: Boolean, val title: String, val items: List<FaqItem>, val order: Int) {
    data class FaqItem(val question: String, val answer: String, val order: Int)

    /** The category's own position number (its order), reported with a tapped question. */
    val index: Int get() = order
}
