/*
 * Binds a row index and an FAQ item to a shared click callback, giving a no-argument lambda
 * object.
 */
package app.faq.overview

import com.ixsatix.travel.mobileui.compose.features.faq.overview.viewModel.FaqCategory

internal class ItemClickAction(
    private val onItemClick: (Int, FaqCategory.FaqItem) -> Unit,
    private val index: Int,
    private val item: FaqCategory.FaqItem
) : () -> Unit {
    override fun invoke(): Unit = onItemClick(index, item)
}
