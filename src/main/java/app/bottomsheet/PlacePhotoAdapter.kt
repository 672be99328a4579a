/*
 * Shows place photos in a RecyclerView, one large image for each string in photoReferences, each
 * loaded through Picasso with a placeholder shown while it loads. onCreateViewHolder inflates the
 * photo row and wraps it in a FrameImageBinding, and onBindViewHolder starts the load into that
 * binding's image view.
 */
package app.bottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.FrameImageBinding
import app.icons.PicassoProvider
import com.emburse.allianz.travel.R

class PlacePhotoAdapter(val photoReferences: List<String>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = photoReferences.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns a PlacePhotoViewHolder.
        holder as PlacePhotoViewHolder

        val photoReference = photoReferences[position]
        // When the provider returns no Picasso instance, no load starts and the image view keeps
        // whatever it last showed.
        PicassoProvider.getPicasso(holder.itemView.context)
            ?.let { picasso ->
                picasso
                    .load(photoReference)
                    .placeholder(R.drawable.kai_timeline_image_placeholder)
                    .into(holder.binding.imageView)
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_place_large_photo, parent, false)
        val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.photoView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.photoView))
        // The inflated root must be a FrameLayout, or this cast throws.
        val binding = FrameImageBinding(view as FrameLayout, imageView)
        return PlacePhotoViewHolder(binding)
    }

    inner class PlacePhotoViewHolder(val binding: FrameImageBinding) :
        RecyclerView.ViewHolder(binding.rootView)
}
