package app.ui.base

import android.view.animation.Animation

/**
 * Runs one of three callbacks when the animation ends, chosen by the state
 * set right before the animation is cancelled.
 */
class AnimationStateHolder(
    val animation: Animation,
    onSuccess: (() -> Unit)?,
    onNeutral: (() -> Unit)?,
    onFail: (() -> Unit)?
) {
    /**
     * Defaults to Neutral, so an animation that ends on its own runs onNeutral.
     */
    var state: AnimationState = AnimationState.Neutral
        private set

    init {
        // This replaces any listener already set on the animation.
        animation.setAnimationListener(object : BaseAnimationListener() {
            override fun onAnimationEnd(animation: Animation) {
                when (state) {
                    AnimationState.Success -> onSuccess?.invoke()
                    AnimationState.Neutral -> onNeutral?.invoke()
                    AnimationState.Fail -> onFail?.invoke()
                }
            }
        })
    }

    fun markSuccess() {
        // The state is set before cancel because cancel can fire onAnimationEnd, which reads it.
        state = AnimationState.Success
        animation.cancel()
    }

    fun markNeutral() {
        state = AnimationState.Neutral
        animation.cancel()
    }

    fun markFail() {
        state = AnimationState.Fail
        animation.cancel()
    }

    enum class AnimationState {
        Success, Neutral, Fail
    }

    /**
     * The names some screens use for the three outcomes, in the constructor's order: background /
     * onAnimationRepeated = onSuccess, neutral / onAnimationEnd = onNeutral, success /
     * onAnimationCancel = onFail.
     */
    companion object {
        operator fun invoke(
            animation: Animation? = null,
            background: (() -> Unit)? = null,
            neutral: (() -> Unit)? = null,
            success: (() -> Unit)? = null,
            animationToAnimate: Animation? = null,
            onAnimationRepeated: (() -> Unit)? = null,
            onAnimationEnd: (() -> Unit)? = null,
            onAnimationCancel: (() -> Unit)? = null,
        ): AnimationStateHolder = AnimationStateHolder(
            requireNotNull(animation ?: animationToAnimate),
            background ?: onAnimationRepeated,
            neutral ?: onAnimationEnd,
            success ?: onAnimationCancel
        )
    }
}
