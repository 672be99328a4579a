/*
 * Shows a chip group's components side by side and wraps them onto more lines. The adapter and the
 * flexbox layout manager depend on no model, so they are set up once when the holder is created.
 * After that, each bind only hands the new list to the adapter.
 */
package app.binding2

import android.content.Context
import app.binding.RecyclerListBinding
import app.component.ChipGroupViewModel
import app.listing.ComponentListAdapter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

/** Chip group row: the chips side by side, wrapping onto further lines. */
class FlexboxBinder(val binding: RecyclerListBinding, val context: Context) : BaseViewHolder<Any>(binding) {

    private val adapter = ComponentListAdapter(context)

    init {
        binding.recyclerView.layoutManager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
        }
        binding.recyclerView.adapter = adapter
    }

    override fun bind(item: Any) {
        // The model's component list is passed as it is, without copying.
        adapter.submitList((item as ChipGroupViewModel).components)
    }
}
