/*
 * Routes all ListAdapter callbacks through three abstract hooks: subclasses choose a view type per
 * item, build the item view and then wrap it in a holder, while binding is handed to the holder's
 * own bind method.
 */
package app.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter<T>(config: AsyncDifferConfig<T>) : ListAdapter<T, RecyclerView.ViewHolder>(config) {

    abstract fun getViewType(item: T): Int

    final override fun getItemViewType(position: Int) = getViewType(getItem(position))

    /**
     * The holder is cast to BindableViewHolder<T>, so createViewHolder must return one, or binding
     * throws ClassCastException.
     */
    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as BindableViewHolder<T>).bind(item)
    }

    /**
     * The view is built first, so createViewHolder receives the finished view for the same
     * viewType.
     */
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = createItemView(viewType, parent)
        return createViewHolder(viewType, view)
    }

    abstract fun createItemView(viewType: Int, parent: ViewGroup): View

    abstract fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder
}
