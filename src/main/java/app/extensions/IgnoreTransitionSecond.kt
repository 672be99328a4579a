package app.extensions

import androidx.transition.Transition
import kotlin.jvm.internal.Lambda

/**
 * The same no-op Transition callback, kept as a separate singleton instance.
 */
object IgnoreTransitionSecond : Lambda<Unit>(1), Function1<Transition, Unit> {
    override fun invoke(transition: Transition) {}
}
