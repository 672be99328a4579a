/*
 * RecyclerView adapter that shows each string of a fixed list as a label. Each holder's view
 * binding is built by hand from an inflated layout, and the tinted flag picks the label's
 * background tint each time a holder is bound.
 */
package app.messages5

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.TwoLayoutTextBinding
import com.emburse.allianz.travel.R

class MessageLabelAdapter(
  private val list: List<String>
) : RecyclerView.Adapter<MessageLabelAdapter.LabelViewHolder>() {

  /**
   * This flag is read only in onBindViewHolder, and setting it sends no change notification. A new
   * value therefore shows only on holders that are bound afterwards.
   */
  var tinted: Boolean = false

  override fun getItemCount(): Int {
    return this.list.size
  }

  override fun onBindViewHolder(holder: LabelViewHolder, i: Int) {
    val label = this.list[i]

    val binding = holder.binding
    val labelView = binding.labelView
    labelView.text = label
    val firstLayout = holder.binding.firstLayout
    if (tinted) {
      firstLayout.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
    } else {
      // Untinted labels get this fixed parsed colour; tinted labels get white.
      firstLayout.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#e0e0e0"))
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, i: Int): LabelViewHolder {
    // attachToRoot is false because RecyclerView attaches the view itself.
    val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_message_label, parent, false)
    // The inflated root must be a ConstraintLayout, or this cast throws.
    val layout = view as ConstraintLayout
    val textView = ViewBindings.findChildViewById<TextView>(view, R.id.textView)
    if (textView == null) {
      val resourceName = view.resources.getResourceName(R.id.textView)
      throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    // The root layout serves as both the binding root and firstLayout, which is the view whose
    // background tint is set on bind.
    val binding = TwoLayoutTextBinding(layout, layout, textView)

    return LabelViewHolder(binding)
  }

  inner class LabelViewHolder(
    val binding: TwoLayoutTextBinding
  ) : RecyclerView.ViewHolder(binding.rootView)
}
