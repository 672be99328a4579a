/*
 * Immutable survey data with an optional supplier and a list of questions; each question pairs a
 * questionId with its type and text.
 */
package com.ixsatix.travel.enterprise.model

data class SurveyEnterpriseModel(
    val surveyId: String,
    val tripItemId: String?,
    val supplier: Supplier?,
    val tintColor: Int,
    val imageUrl: String?,
    val questions: List<Question>
) {
    data class Supplier(
        val iconUrl: String,
        val name: String
    )

    data class Question(
        val questionId: String,
        val type: SurveyQuestionEnterpriseType,
        val text: String
    )
}
