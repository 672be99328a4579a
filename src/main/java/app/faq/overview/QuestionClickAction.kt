/*
 * Captures one FaqCategory so that invoking this object passes it to the click callback.
 */
package app.faq.overview

import com.ixsatix.travel.mobileui.compose.features.faq.overview.viewModel.FaqCategory

private class QuestionClickAction(
    private val onClick: (FaqCategory) -> Unit,
    private val question: FaqCategory
) : () -> Unit {
    override fun invoke(): Unit = onClick(question)
}
