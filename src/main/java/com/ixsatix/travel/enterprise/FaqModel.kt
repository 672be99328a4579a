/*
 * Holds FAQ content as immutable data: categories of question-and-answer items, each with an
 * integer order that nothing here sorts by.
 */
package com.ixsatix.travel.enterprise

/**
 * Faq model
 */
data class FaqModel(
    val categories: List<Category>
) {
    data class Category(
        val title: String,
        val items: List<Item>,
        val order: Int
    ) {
        data class Item(
            val question: String,
            val answer: String,
            val order: Int
        )
    }
}
