package com.ixsatix.travel.mobileui.compose.features.faq.overview.viewModel

import java.util.UUID

/**
 * Equality covers every field, so toggling expanded yields a new, unequal value.
 */
data class Category(val id: UUID, val expanded: Boolean, val title: String, val items: List<Item>, val order: Int) {
    data class Item(val question: String, val answer: String, val order: Int)
}
