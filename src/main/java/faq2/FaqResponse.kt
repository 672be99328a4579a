package faq2

import ap.c

data class FaqResponse(
    @c("Categories")
    val categories: List<Category>
) {
    /**
     * Nothing here sorts by order. Categories and items keep the order they are received in.
     */
    data class Category(
        @c("Title")
        val title: String,
        @c("Order")
        val order: Int,
        @c("FaqItems")
        val items: List<Item>
    ) {
        data class Item(
            @c("Question")
            val question: String,
            @c("Answer")
            val answer: String,
            @c("Order")
            val order: Int,
        )
    }
}
