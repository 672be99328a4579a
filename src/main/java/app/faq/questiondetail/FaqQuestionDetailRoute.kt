/*
 * Names the question-detail destination "faqQuestionDetail" and passes an empty list to its
 * config.
 */
package app.faq.questiondetail

import app.navigation.NavDestinationConfig

object FaqQuestionDetailRoute : NavDestinationConfig("faqQuestionDetail", emptyList())
