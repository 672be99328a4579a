/*
 * Shows a fixed list of button view models as icon-and-text cards in a RecyclerView.
 * onCreateViewHolder inflates the item layout and binds its two required child views by hand,
 * throwing if either is absent. onBindViewHolder fills each card from the item at its position and
 * sends taps to the optional listener with that button's type.
 */
package app.lanbelia

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ImageTextCardBinding
import app.extensions.setOnSafeClickListener
import app.transaction.save.ViewInflater
import com.emburse.allianz.travel.R
import timeline.TimelineSliceEmptyUpcomingViewModel

class TimelineButtonAdapter(
    private val items: List<TimelineSliceEmptyUpcomingViewModel.ButtonViewModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  var listener: OnItemClickListener? = null

  interface OnItemClickListener {
    fun onItemClick(type: TimelineSliceEmptyUpcomingViewModel.EmptyUpcomingButtonType)
  }

  override fun onBindViewHolder(
      holder: RecyclerView.ViewHolder,
      position: Int
  ) {
    val buttonHolder = holder as ButtonViewHolder
    val buttonVM = items[position]
    with(buttonHolder.binding) {
      imageView.setImageDrawable(buttonVM.icon)
      textView.text = buttonVM.text
    }

    // The click handler is replaced on every bind, so a recycled holder reports the type of the
    // item it now shows. When listener is null, taps do nothing.
    buttonHolder.itemView.setOnSafeClickListener {
      listener?.onItemClick(buttonVM.type)
    }
  }

  override fun onCreateViewHolder(
      parent: ViewGroup,
      viewType: Int
  ): RecyclerView.ViewHolder {
    val itemView = ViewInflater.inflate(
        parent,
        "parent",
        R.layout.item_empty_timeline_button,
        parent,
        false
    )
    // missingId is moved forward before each lookup, so the exception below names the first
    // required child that was not found, e.g. buttonText when only the icon exists.
    var missingId = R.id.buttonIcon
    val buttonIcon = ViewBindings.findChildViewById<ImageView>(itemView, R.id.buttonIcon)
    if (buttonIcon != null) {
      missingId = R.id.buttonText
      val buttonText = ViewBindings.findChildViewById<TextView>(itemView, R.id.buttonText)
      if (buttonText != null) {
        return ButtonViewHolder(
            ImageTextCardBinding(itemView as ConstraintLayout, buttonIcon, buttonText)
        )
      }
    }
    val resourceName = itemView.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  override fun getItemCount(): Int {
    return items.size
  }

  inner class ButtonViewHolder(
      val binding: ImageTextCardBinding
  ) : RecyclerView.ViewHolder(binding.root)
}
