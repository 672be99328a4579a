/*
 * Holds the FAQ payload read by Gson, a list of categories that each have a title, an order and
 * their items.
 */
package faq2

import com.google.gson.annotations.SerializedName

data class FaqResponse(
    @SerializedName("Categories")
    val categories: List<Category>
) {
    data class Category(
        @SerializedName("Title")
        val title: String,
        @SerializedName("Order")
        val order: Int,
        @SerializedName("FaqItems")
        val items: List<Item>
    ) {
        /**
         * One question and answer pair with its own order inside the category.
         */
        data class Item(
            @SerializedName("Question")
            val question: String,
            @SerializedName("Answer")
            val answer: String,
            @SerializedName("Order")
            val order: Int,
        )
    }
}
