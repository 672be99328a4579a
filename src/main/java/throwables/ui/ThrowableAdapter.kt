/*
 * Shows recorded throwables in a RecyclerView, one row per entry in items, and reports a tapped
 * row's id to the listener. Binding stores each row's id in its view holder, which is also the
 * row's click handler, so a click reports the item last bound to that row.
 */
package throwables.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import chucker.data.entity.RecordedThrowableTuple
import chucker.databinding.ThrowableItemBinding
import com.emburse.allianz.travel.R
import java.text.DateFormat

class ThrowableAdapter(val listener: ItemClickListener) :
    RecyclerView.Adapter<ThrowableAdapter.ViewHolder>() {

    var items: List<RecordedThrowableTuple> = emptyList()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        items[position].let {
            holder.selectedId = it.id
            with(holder.binding) {
                errorTag.text = it.tag
                errorClass.text = it.clazz
                errorMessage.text = it.message
                // Short date and medium time in the device locale.
                errorDate.text = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM)
                    .format(it.date)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the RecyclerView adds the row itself.
        return ViewHolder(ThrowableItemBinding.bind(
            layoutInflater.inflate(R.layout.chucker_list_item_throwable, parent, false)
        ))
    }

    inner class ViewHolder(val binding: ThrowableItemBinding) :
        RecyclerView.ViewHolder(binding.rootView),
        View.OnClickListener {

        var selectedId: Long? = null

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // Null until the first bind, so a tap before that does nothing.
            selectedId?.let {
                adapterPosition
                listener.onThrowableClicked(it)
            }
        }
    }

    interface ItemClickListener {
        fun onThrowableClicked(id: Long)
    }
}
