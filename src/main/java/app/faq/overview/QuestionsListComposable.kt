/*
 * Composable lambda object that renders QuestionsList for a fixed set of items, passing index as
 * the category index so that item clicks report it.
 */
package app.faq.overview

import androidx.compose.runtime.Composable
import com.ixsatix.travel.mobileui.compose.features.faq.overview.viewModel.FaqCategory

internal class QuestionsListComposable(
    private val items: List<FaqCategory.FaqItem>,
    private val index: Int,
    private val onItemClick: (Int, FaqCategory.FaqItem) -> Unit
) : @Composable  () -> Unit {
    @Composable
    override fun invoke(): Unit = QuestionsList(questions = items, catIndex = index, onItemClick = onItemClick)
}
