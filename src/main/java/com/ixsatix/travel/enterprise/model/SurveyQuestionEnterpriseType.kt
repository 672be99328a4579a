/*
 * Closed set of survey question kinds, each pairing its own settings with a typed answer, so a
 * when over this type can cover every case without an else branch.
 */
package com.ixsatix.travel.enterprise.model

sealed class SurveyQuestionEnterpriseType {

    data class FreeText(val placeholderText: String?, val answer: String) : SurveyQuestionEnterpriseType()

    data class Rating(val steps: Int, val answer: Int) : SurveyQuestionEnterpriseType()

    data class SmileyRating(val options: List<String>, val answer: Int) : SurveyQuestionEnterpriseType()

    /**
     * The answer is one nullable String rather than a list, even though several options are
     * offered.
     */
    data class MultiSelect(val options: List<String>, val answer: String?) : SurveyQuestionEnterpriseType()

    data class YesNo(val additionalText: String?, val answer: Boolean) : SurveyQuestionEnterpriseType()

    data class Text(val answer: String) : SurveyQuestionEnterpriseType()

    data class StarRating(val stars: Int, val answer: Int) : SurveyQuestionEnterpriseType()
}
