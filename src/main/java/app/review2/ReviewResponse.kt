package app.review2

import serialization.JsonName

/**
 * Every field is nullable and mutable, so readers must handle any of them being absent from the
 * response.
 */
internal data class ReviewResponse(

    @JsonName("imageUrl") var imageUrl: String?,
    @JsonName("questions") var questions: List<ResponseQuestion>?,
    @JsonName("reviewId") var reviewId: String?,
    @JsonName("supplier") var supplier: Supplier?,
    @JsonName("tintHexColor") var tintHexColor: String?,
    @JsonName("tripItemId") var tripItemId: String?

) {

    internal data class ResponseQuestion(
        @JsonName("questionId") var questionId: String?,
        @JsonName("text") var text: String?,
        @JsonName("additionalText") var additionalText: String?,
        @JsonName("placeholderText") var placeholderText: String?,
        @JsonName("type") var type: String?,
        @JsonName("options") var options: List<String>?
    ) {

        /**
         * Replaces the generated toString only so the output is labelled Question rather than
         * ResponseQuestion. Keep the field list in step with the constructor.
         */
        override fun toString(): String =
            "Question(questionId=$questionId, text=$text, additionalText=$additionalText, " +
                "placeholderText=$placeholderText, type=$type, options=$options)"
    }

    internal data class Supplier(
        @JsonName("iconUrl") var iconUrl: String?,
        @JsonName("title") var title: String?
    )

}
