package app.binding2

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FrameListBinding
import app.component.ComponentListViewModel
import app.listing.ComponentListAdapter

/** Nested list row: its own components on the model's background colour. */
class ColoredListBinder(val binding: FrameListBinding, val context: Context) : BaseViewHolder<Any>(binding) {

    private val adapter = ComponentListAdapter(context)

    init {
        binding.list.adapter = adapter
    }

    override fun bind(item: Any) {
        val model = item as ComponentListViewModel
        binding.list.layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean = model.scrollableComponentList && super.canScrollVertically()
        }
        adapter.submitList(model.components.toList()) // a copy: screens refill the same error list and rebind the row
        binding.root.setBackgroundColor(model.backgroundColor?.let { context.getColor(it) } ?: 0)
    }
}
