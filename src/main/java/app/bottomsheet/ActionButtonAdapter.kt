/*
 * Shows a list of ActionButtonViewModel entries as RecyclerView rows, each labelled and coloured
 * from its model and running the model's onClick when tapped. onCreateViewHolder inflates the row
 * and wraps its root and label in an ActionButtonBinding, and onBindViewHolder then fills that
 * binding from the entry at the position.
 */
package app.bottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ActionButtonBinding
import app.extensions.setOnDebouncedClickListener
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.discover.bottomSheet.ActionButtonLayout

class ActionButtonAdapter(val list: List<ActionButtonViewModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns an ActionButtonViewHolder.
        holder as ActionButtonViewHolder

        val item = list[position]
        holder.binding.labelText.text = item.text
        holder.itemView.setBackgroundColor(item.color)
        // Taps go through the debounced listener extension, with 250 passed as its interval.
        holder.itemView.setOnDebouncedClickListener({ item.onClick() }, 250)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_discover_bottom_sheet_action_button, parent, false)
        // Fails immediately, naming the resource, if the row layout lacks the textView id.
        val labelText = ViewBindings.findChildViewById<TextView>(view, R.id.textView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textView))
        val binding = ActionButtonBinding(view as ActionButtonLayout, labelText)
        return ActionButtonViewHolder(binding)
    }

    inner class ActionButtonViewHolder(val binding: ActionButtonBinding) : RecyclerView.ViewHolder(binding.rootView)
}
