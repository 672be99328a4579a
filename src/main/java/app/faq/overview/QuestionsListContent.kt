/*
 * Builds the lazy-list content for the FAQ overview. Each FaqCategory becomes one lazy item
 * rendered by QuestionsListWithHeaders, and both click callbacks are forwarded unchanged.
 */
package app.faq.overview

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import com.ixsatix.travel.mobileui.compose.features.faq.overview.viewModel.FaqCategory

internal class QuestionsListContent(
    private val questions: List<FaqCategory>,
    private val onQuestionClick: (FaqCategory) -> Unit,
    private val onItemClick: (Int, FaqCategory.FaqItem) -> Unit,
    private val expanded: State<Boolean>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyScope: LazyListScope) {
        // expanded.value is read inside each item's composition, so changing it recomposes the
        // items rather than rebuilding the list; an empty list adds nothing.
        lazyScope.items(items = questions) { category ->
            QuestionsListWithHeaders(
                isTalkbackEnabled = expanded.value,
                category = category,
                onCategoryClicked = onQuestionClick,
                onItemClick = onItemClick
            )
        }
    }
}
