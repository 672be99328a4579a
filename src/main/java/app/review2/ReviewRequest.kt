/*
 * Gson-annotated request body for a review: one reviewId and itemId, an optional tripItemId, and
 * the list of answered questions.
 */
package app.review2

import com.google.gson.annotations.SerializedName

data class ReviewRequest(

    @SerializedName("reviewId") val reviewId: String,
    @SerializedName("tripItemId") val tripItemId: String?,
    @SerializedName("itemId") val itemId: String,
    @SerializedName("questions") val questions: List<Question>

) {

    /**
     * Each answer carries its own type string beside an untyped value. Nothing here links the two.
     */
    data class Question(

        @SerializedName("questionId") val questionId: String,
        @SerializedName("type") val type: String,
        @SerializedName("value") val value: Any

    ) {

        /**
         * One answer shape: a chosen option plus an optional comment.
         */
        data class ChoiceAndComment(
            @SerializedName("choice") val choice: String,
            @SerializedName("comment") val comment: String?
        )

        /**
         * One answer shape: a numeric score plus an optional comment.
         */
        data class Rating(
            @SerializedName("score") val score: Int,
            @SerializedName("comment") val comment: String?
        )
    }

}
