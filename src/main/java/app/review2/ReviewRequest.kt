package app.review2

import serialization.JsonName

/**
 * reviewId and itemId are required, while tripItemId may be null and is sent as given.
 */
internal data class ReviewRequest(

    @JsonName("reviewId") val reviewId: String,
    @JsonName("tripItemId") val tripItemId: String?,
    @JsonName("itemId") val itemId: String,
    @JsonName("questions") val questions: List<Question>

) {

    /**
     * The value field is typed Any. ChoiceAndComment and Rating are the nested shapes it can
     * carry, with comment optional in both.
     */
    data class Question(

        @JsonName("questionId") val questionId: String,
        @JsonName("type") val type: String,
        @JsonName("value") val value: Any

    ) {

        data class ChoiceAndComment(
            @JsonName("choice") val choice: String,
            @JsonName("comment") val comment: String?
        )

        data class Rating(
            @JsonName("score") val score: Int,
            @JsonName("comment") val comment: String?
        )
    }

}
