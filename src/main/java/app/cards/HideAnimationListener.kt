/*
 * Commits a survey answer when the row's slide animation finishes: it sets the question's answer
 * type to the final type, refreshes the survey and tracks the answer.
 */
package app.cards

import android.animation.Animator
import app.ui.base.BaseAnimatorListener
import timeline.Survey

internal class HideAnimationListener(
    private val state: Survey.SurveyQuestion,
    private val finalState: Survey.SurveyQuestion.QuestionType,
    private val fragment: SurveySliceHolder
) : BaseAnimatorListener() {

    /**
     * An Animator reports end even after a cancel, so this flag keeps a cancelled slide from
     * committing the answer.
     */
    private var cancelled = false

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
    }

    override fun onAnimationEnd(animation: Animator) {
        if (!cancelled) {
            state.answerType = finalState
            fragment.refreshSurvey()
            fragment.trackAnswer(state)
        }
    }
}
