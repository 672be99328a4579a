/*
 * Shows a SegmentedButtonViewModel as a single row of segments that grow to share the width of a
 * RecyclerView. bind installs a fresh flexbox layout manager and a SegmentAdapter over the model's
 * segment list. The adapter styles each segment from its selected flag and attaches an
 * ActionClickListener of kind 0, which runs the segment's handler, moves the selection and redraws
 * the whole list.
 */
package app.binding2

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ListItemButtonSegmentBinding
import app.binding.RecyclerFrameBinding
import app.component.SegmentedButtonViewModel
import app.component.SegmentedButtonViewModel.Segment
import com.emburse.allianz.travel.R
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.AlignSelf
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class SegmentedButtonsViewHolder(
    val binding: RecyclerFrameBinding,
    context: Context
) : BaseViewHolder<Any>(binding) {

    override fun bind(data: Any) {
        data as SegmentedButtonViewModel
        // Inside run, context resolves to the RecyclerView's own context, because the constructor
        // parameter is not a property.
        binding.recyclerView.run {
            // One row without wrapping, space around the items and stretched cross-axis size.
            val flexboxLayoutManager = FlexboxLayoutManager(context).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.NOWRAP
                justifyContent = JustifyContent.SPACE_AROUND
                alignItems = AlignItems.STRETCH
            }
            layoutManager = flexboxLayoutManager
            adapter = SegmentAdapter(data.segments, context)
        }
    }

    /**
     * segments is shared with ActionClickListener, which rewrites each item's selected flag before
     * calling notifyDataSetChanged.
     */
    class SegmentAdapter(val segments: List<Segment>, private val context: Context) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        inner class SegmentViewHolder(val binding: ListItemButtonSegmentBinding) : RecyclerView.ViewHolder(binding.rootLayout)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_button_segment, parent, false)
            /**
             * missingId tracks the next required child being looked for, so the exception names
             * the first one absent; for example, a layout with iconView but no linearLayout
             * reports linearLayout.
             */
            var missingId = R.id.iconView
            val iconView = ViewBindings.findChildViewById<ImageView>(view, R.id.iconView)
            if (iconView != null) {
                val layout = view as ConstraintLayout
                missingId = R.id.linearLayout
                if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.linearLayout) != null) {
                    missingId = R.id.textView
                    val textView = ViewBindings.findChildViewById<TextView>(view, R.id.textView)
                    if (textView != null) {
                        val binding = ListItemButtonSegmentBinding(layout, iconView, layout, textView)
                        (binding.rootLayout.layoutParams as? FlexboxLayoutManager.LayoutParams)?.apply {
                            alignSelf = AlignSelf.STRETCH
                            flexGrow = 1f
                        }
                        return SegmentViewHolder(binding)
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        override fun getItemCount(): Int = segments.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Selected segments get the white-tinted background, elevation 1 and the DSFontL3
            // style; the others lose their background and elevation and use DSFontL4.
            val data = segments[position]
            with((holder as SegmentViewHolder).binding) {
                textView.text = data.title
                // A null icon clears the image, so a recycled holder drops the previous segment's
                // icon.
                data.icon?.let { iconView.setImageResource(it) } ?: iconView.setImageDrawable(null)
                if (data.selected) {
                    segmentLayout.setBackgroundResource(R.drawable.segmented_button_background)
                    segmentLayout.backgroundTintList = ColorStateList.valueOf(segmentLayout.context.getColor(R.color.white))
                    segmentLayout.elevation = 1f
                    textView.setTextColor(context.getColor(R.color.MainText))
                    textView.setTextAppearance(R.style.DSFontL3)
                } else {
                    segmentLayout.background = null
                    segmentLayout.elevation = 0f
                    textView.setTextColor(context.getColor(R.color.SupportText))
                    textView.setTextAppearance(R.style.DSFontL4)
                }
                // A new listener is set on every bind, capturing this segment and the adapter.
                segmentLayout.setOnClickListener(ActionClickListener(0, data, this@SegmentAdapter))
            }
        }
    }
}
