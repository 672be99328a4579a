/*
 * Holds one shared lambda that renders the FAQ root composable each time it is invoked.
 */
package app.faq

import androidx.compose.runtime.Composable

object FaqComposableSingletons {
    val faqLambda: @Composable () -> Unit = { FaqComposableLambda() }
}
