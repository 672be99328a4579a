/*
 * Adapts a list of image URL strings to a RecyclerView of small photos, each row a horizontal
 * LinearLayout with a spacer on either side of the image. onCreateViewHolder builds the binding by
 * hand from the inflated layout, and onBindViewHolder sets the spacers by position and passes the
 * URL to Picasso.
 */
package app.bottomsheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.LinearSpacedImageBinding
import app.icons.PicassoProvider
import com.emburse.allianz.travel.R

class PhotoStripAdapter(
    private val items: List<String>
) : RecyclerView.Adapter<PhotoStripAdapter.PhotoViewHolder>() {

    inner class PhotoViewHolder(val binding: LinearSpacedImageBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PhotoViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_place_small_photo, parent, false)
        /**
         * Each required child is looked up by ID. A layout that lacks any of the three throws when
         * the row is created, with the resource name in the message, rather than failing later on
         * bind.
         */
        val endSpace = ViewBindings.findChildViewById<Space>(view, R.id.endSpace)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.endSpace)
            )
        val photoView = ViewBindings.findChildViewById<ImageView>(view, R.id.photoView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.photoView)
            )
        val startSpace = ViewBindings.findChildViewById<Space>(view, R.id.startSpace)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.startSpace)
            )
        return PhotoViewHolder(
            LinearSpacedImageBinding(view as LinearLayout, endSpace, photoView, startSpace)
        )
    }

    override fun onBindViewHolder(
        holder: PhotoViewHolder,
        position: Int
    ) {
        val photoUrl = items[position]
        // The outer spaces are hidden on the first and the last photo
        holder.binding.startSpace.visibility = if (position != 0) View.VISIBLE else View.GONE
        // With three items, position 0 loses its start space, position 2 loses its end space and
        // position 1 keeps both. A single item loses both.
        holder.binding.endSpace.visibility =
            if (position == items.size - 1) View.GONE else View.VISIBLE

        // If PicassoProvider yields no Picasso instance, the safe calls skip the load and leave
        // the image view untouched. Otherwise the placeholder shows until the image arrives.
        holder.itemView.context
            .let(PicassoProvider::getPicasso)
            ?.load(photoUrl)
            ?.placeholder(R.drawable.thumbnail_info)
            ?.into(holder.binding.photoView)
    }

    override fun getItemCount(): Int = items.size
}
