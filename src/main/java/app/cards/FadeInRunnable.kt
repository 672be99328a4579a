/*
 * Runs when a survey answer view is tapped. It shows the chosen view at full opacity, runs the
 * given actions and dims every other view. It then slides the row in from the left, and
 * HideAnimationListener commits the answer once that slide ends.
 */
package app.cards

import android.view.View
import android.view.animation.AccelerateInterpolator
import timeline.Survey

internal class FadeInRunnable(
    private val view: View,
    private val actions: List<Runnable>,
    private val views: List<View>,
    private val rowView: View,
    private val fragment: SurveySliceHolder,
    private val state: Survey.SurveyQuestion,
    private val finalState: Survey.SurveyQuestion.QuestionType
) : (View) -> Unit {

    override fun invoke(it: View) {
        view.alpha = 1f
        actions.forEach { it.run() }
        // Views are compared by reference, so only the tapped view keeps full alpha and the rest
        // fade to half.
        val toFade = views.filter { it != view }
        toFade.forEach { it.animate().alpha(0.5f).setDuration(ANIMATION_DURATION) }
        // Shifting the row a full screen width to the left makes the slide start fully off screen.
        rowView.translationX = -fragment.screenWidth.toFloat()
        rowView.visibility = View.VISIBLE
        // The slide waits 200 ms for the fade to finish, then runs for 1000 ms, five times the
        // base duration.
        rowView.animate()
            .setStartDelay(ANIMATION_DURATION)
            .translationX(0f)
            .setDuration(ANIMATION_DURATION * 5)
            .setInterpolator(AccelerateInterpolator())
            .setListener(HideAnimationListener(state, finalState, fragment))
    }

    companion object {
        private const val ANIMATION_DURATION = 200L
    }
}
