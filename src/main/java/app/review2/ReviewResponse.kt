/*
 * Gson-annotated model of a review form read from JSON: its questions, the supplier shown with it,
 * and display fields such as an image URL and tint colour.
 */
package app.review2

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable var, so any key missing from the JSON stays null, and callers must
 * check each field before use.
 */
data class ReviewResponse(

    @SerializedName("imageUrl") var imageUrl: String?,
    @SerializedName("questions") var questions: List<ResponseQuestion>?,
    @SerializedName("reviewId") var reviewId: String?,
    @SerializedName("supplier") var supplier: Supplier?,
    @SerializedName("tintHexColor") var tintHexColor: String?,
    @SerializedName("tripItemId") var tripItemId: String?

) {

    /**
     * One question to show; options lists its selectable answers and may be null.
     */
    data class ResponseQuestion(
        @SerializedName("questionId") var questionId: String?,
        @SerializedName("text") var text: String?,
        @SerializedName("additionalText") var additionalText: String?,
        @SerializedName("placeholderText") var placeholderText: String?,
        @SerializedName("type") var type: String?,
        @SerializedName("options") var options: List<String>?
    ) {

        /**
         * Labels the output "Question" rather than using the class name that the data class would
         * otherwise print.
         */
        override fun toString(): String =
            "Question(questionId=$questionId, text=$text, additionalText=$additionalText, " +
                "placeholderText=$placeholderText, type=$type, options=$options)"
    }

    /**
     * Supplier name and icon shown with the review; either may be null.
     */
    data class Supplier(
        @SerializedName("iconUrl") var iconUrl: String?,
        @SerializedName("title") var title: String?
    )

}
