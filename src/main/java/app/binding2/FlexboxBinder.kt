package app.binding2

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerListBinding
import app.component.ChipGroupViewModel
import app.listing.ComponentListAdapter

/** Chip group row: the chips side by side in one scrolling row. */
class FlexboxBinder(val binding: RecyclerListBinding, val context: Context) : BaseViewHolder<Any>(binding) {

    private val adapter = ComponentListAdapter(context)

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
    }

    override fun bind(item: Any) {
        adapter.submitList((item as ChipGroupViewModel).components)
    }
}
