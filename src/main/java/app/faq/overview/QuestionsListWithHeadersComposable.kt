/*
 * Composable lambda object that renders one category through QuestionsListWithHeaders, with the
 * visible flag, the category and the callbacks fixed at construction.
 */
package app.faq.overview

import androidx.compose.runtime.Composable
import com.ixsatix.travel.mobileui.compose.features.faq.overview.viewModel.FaqCategory

internal class QuestionsListWithHeadersComposable(
    private val visible: Boolean,
    private val state: FaqCategory,
    private val onQuestionClick: (FaqCategory) -> Unit,
    private val onItemClick: (Int, FaqCategory.FaqItem) -> Unit
) : @Composable  () -> Unit {
    /**
     * visible is a plain Boolean captured once, so a changed flag takes effect only through a new
     * instance.
     */
    @Composable
    override fun invoke(): Unit = QuestionsListWithHeaders(
        isTalkbackEnabled = visible,
        category = state,
        onCategoryClicked = onQuestionClick,
        onItemClick = onItemClick
    )
}
