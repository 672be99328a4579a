/*
 * Pairs a questionId with its answer, expressed as a SurveyQuestionEnterpriseType.
 */
package com.ixsatix.travel.enterprise.model

data class SurveyQuestionAnswerEnterpriseModel(
    val questionId: String,
    val answer: SurveyQuestionEnterpriseType
)
