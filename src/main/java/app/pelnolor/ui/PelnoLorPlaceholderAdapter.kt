/*
 * Supplies a RecyclerView with placeholderCount identical pulsating rows, each a pair of
 * placeholder images. onCreateViewHolder inflates the row and checks both image views before
 * wrapping them in an ImagePairBinding. onBindViewHolder ignores the position and sets the same
 * two drawables and an endless pulse animation on every row.
 */
package app.pelnolor.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ImagePairBinding
import com.emburse.allianz.travel.R
import javax.inject.Inject

class PelnoLorPlaceholderAdapter @Inject constructor(private val context: Context) :
        RecyclerView.Adapter<PelnoLorPlaceholderAdapter.PlaceholderViewHolder>() {
    /**
     * getItemCount returns this value as is; the default 0 shows no rows.
     */
    var placeholderCount = 0

    override fun onBindViewHolder(holder: PlaceholderViewHolder, position: Int) {
        holder.binding.leftImage.setImageResource(R.drawable.pelnolor_place_holder)
        holder.binding.rightImage.setImageResource(R.drawable.place_holder_circle)
        // The animation is started again on every bind, so a reused row keeps pulsating.
        holder.itemView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pulsating_infinite))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceholderViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_placeholder_alternateflights, parent, false)
        // This follows the same missing-view check as the card fragment: missingId names the image
        // view being looked up. The row root must be a LinearLayout.
        var missingId = R.id.imageViewLeft
        val leftImage = ViewBindings.findChildViewById<ImageView>(view, R.id.imageViewLeft)
        if (leftImage != null) {
            missingId = R.id.imageViewRight
            val rightImage = ViewBindings.findChildViewById<ImageView>(view, R.id.imageViewRight)
            if (rightImage != null) {
                return PlaceholderViewHolder(ImagePairBinding(view as LinearLayout, leftImage, rightImage))
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun getItemCount(): Int {
        return placeholderCount
    }

    inner class PlaceholderViewHolder(val binding: ImagePairBinding) : RecyclerView.ViewHolder(binding.rootView)
}
