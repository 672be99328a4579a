/*
 * Diff rules for component lists: items count as the same when their comparator values are equal,
 * and as unchanged when their hash codes match.
 */
package app.listing

import androidx.recyclerview.widget.DiffUtil
import app.component.ComponentViewModel

class ItemDiffCallback : DiffUtil.ItemCallback<ComponentViewModel>() {
    override fun areItemsTheSame(oldItem: ComponentViewModel, newItem: ComponentViewModel): Boolean {
        return oldItem.comparator == newItem.comparator
    }

    override fun areContentsTheSame(oldItem: ComponentViewModel, newItem: ComponentViewModel): Boolean {
        // Items with matching hash codes are treated as unchanged and are not rebound.
        return oldItem.hashCode() == newItem.hashCode()
    }
}
