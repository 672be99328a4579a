package app.binding2

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Row holder of the component and itinerary lists: the adapter calls [bind] with the row's model
 * and [onUnbind] when the row is recycled.
 */
abstract class BaseViewHolder<T>(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    abstract fun bind(item: T)

    /** Releases what [bind] set up (listeners, animations); nothing by default. */
    open fun onUnbind() {}
}
