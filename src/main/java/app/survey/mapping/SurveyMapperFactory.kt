/*
 * An empty class with an injectable constructor; it holds no state and does no work.
 */
package app.survey.mapping

import javax.inject.Inject

class SurveyMapperFactory @Inject constructor()
