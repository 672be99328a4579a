/*
 * Declares an injectable class with no members and no dependencies.
 */
package app.survey.mapper

import javax.inject.Inject

class SurveyMapperFactory @Inject constructor()
