/*
 * Content lambda for an AnimatedVisibility slot that renders one category's items with
 * QuestionsList.
 */
package app.faq.overview

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.ixsatix.travel.mobileui.compose.features.faq.overview.viewModel.FaqCategory

internal class QuestionsListWithHeadersContent(
    private val state: FaqCategory,
    private val onItemClick: (Int, FaqCategory.FaqItem) -> Unit
) : @Composable  (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // The category's order, not its position in any list, becomes catIndex, so item clicks
        // report state.order.
        QuestionsList(
            questions = state.items,
            catIndex = state.order,
            onItemClick = onItemClick
        )
    }
}
