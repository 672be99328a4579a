package app.cards

import timeline.Survey.SurveyQuestion.QuestionType

/* Copies of a survey question's answer type with the answer replaced (null clears it). */

fun QuestionType.SmileyRating.copy(selectedAnswer: Int?): QuestionType.SmileyRating = copy(answer = selectedAnswer)

fun QuestionType.YesNo.withAnswer(answer: Boolean?): QuestionType.YesNo = copy(answer = answer)
