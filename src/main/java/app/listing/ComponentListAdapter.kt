/*
 * RecyclerView adapter for component view models. List diffing uses ItemDiffCallback and runs on a
 * background executor, and holders are unbound as they are recycled.
 */
package app.listing

import android.content.Context
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ComponentAdapter
import app.binding2.BaseViewHolder
import app.component.ComponentType
import app.component.ComponentViewModel
import app.executor.AndroidExecutor

class ComponentListAdapter(val context: Context) : ComponentAdapter<ComponentViewModel>(AsyncDifferConfig
        .Builder(ItemDiffCallback()).setBackgroundThreadExecutor(AndroidExecutor()).build()) {

    val viewTypes: Array<ComponentType>

    init {
        // Caches every ComponentType constant, in declaration order.
        viewTypes = ComponentType.values()
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Only BaseViewHolder instances get onUnbind; other holder types are only recycled by the
        // superclass.
        if (holder is BaseViewHolder<*>) {
            holder.onUnbind()
        }
    }

}
