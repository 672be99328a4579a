/*
 * Binds a card row whose ComponentListAdapter is made once per holder and attached in init. Each
 * bind hands the adapter the model's components, then applies the model's margins, padding, alpha,
 * click overlay and accessibility settings to the card.
 */
package app.binding2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.CardListBinding
import app.component.CardViewModel
import app.listing.ComponentListAdapter
import app.util2.dpToPx

/**
 * Card row: a card with its own list of components, side margins in dp, an optional click action
 * over the whole card and an optional alpha.
 */
class CardBinder(val binding: CardListBinding, val context: Context) : BaseViewHolder<Any>(binding) {

    private val adapter = ComponentListAdapter(context)

    init {
        binding.recyclerView.adapter = adapter
    }

    override fun bind(item: Any) {
        val model = item as CardViewModel
        // A new layout manager is set on every bind because the anonymous subclass captures this
        // model. Vertical scrolling is allowed only when scrollableComponentList is true.
        binding.recyclerView.layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean = model.scrollableComponentList && super.canScrollVertically()
        }
        adapter.submitList(model.components)
        (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.leftMargin = px(model.marginLeft)
            it.rightMargin = px(model.marginRight)
            binding.root.layoutParams = it
        }
        // When the model has no padding, setContentPadding is not called and the card keeps
        // whatever padding it already had.
        model.padding?.let { binding.root.setContentPadding(px(it.left), px(it.top), px(it.right), px(it.bottom)) }
        binding.root.alpha = model.alpha ?: 1.0f
        val onClick = model.onClickListener
        binding.view.visibility = if (onClick != null) View.VISIBLE else View.GONE
        binding.view.setOnClickListener(onClick?.let { action -> View.OnClickListener { action(it) } })
        binding.root.importantForAccessibility =
            if (model.importantForAccessibility) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.root.contentDescription = model.contentDescription
    }

    /**
     * toInt drops the fraction of the converted value, so 10.5 pixels becomes 10.
     */
    private fun px(dp: Int) = dpToPx(context, dp.toFloat()).toInt()
}
