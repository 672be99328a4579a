/*
 * Draws one row of the FAQ lazy list from the entry at the given index in questions. When
 * categories holds more than one entry, that entry becomes a header section that can expand.
 * Otherwise only its questions are drawn, flat and without a header. Header and question taps go
 * straight to the constructor callbacks.
 */
package app.faq.overview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.ixsatix.travel.mobileui.compose.features.faq.overview.viewModel.FaqCategory

/**
 * Renders one lazy-list row, whose index points into questions, not categories.
 */
class FaqItemsRenderer(
    private val questions: List<FaqCategory>,
    private val categories: List<FaqCategory>,
    private val onItemClick: (FaqCategory) -> Unit,
    private val onAnswer: (position: Int, item: FaqCategory.FaqItem) -> Unit,
    private val isLoading: State<Boolean>
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // An index outside questions throws IndexOutOfBoundsException; categories is read only for
        // its size.
        val question = questions[index]
        if (categories.size > 1) {
            QuestionsListWithHeaders(
                isTalkbackEnabled = isLoading.value,
                category = question,
                onCategoryClicked = onItemClick,
                onItemClick = onAnswer
            )
        } else {
            // In the single-category case the entry's order, not its index, is passed on as the
            // category index for question taps.
            QuestionsList(
                questions = question.items,
                catIndex = question.order,
                onItemClick = onAnswer
            )
        }
    }
}
