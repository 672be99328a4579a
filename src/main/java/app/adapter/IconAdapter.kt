/*
 * Shows a fixed list of IconTitle entries as rows of an icon and a single label.
 * onCreateViewHolder inflates the row layout, requires its image and title views and wraps them,
 * together with the LinearLayout root, in an IconLabelRowBinding. onBindViewHolder fills those two
 * views from the entry's subtype. Icons come either from a drawable resource or from a URL loaded
 * through Picasso with a default placeholder. Only the title is shown, so an IconUrlTitleBody
 * renders the same as an IconUrlTitle.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.transaction.save.ViewInflater
import app.binding.IconLabelRowBinding
import app.icons.PicassoProvider
import app.ui.base.DetailHost
import app.ui.icontitle.IconTitle
import app.ui.icontitle.IconTitle.IconResTitle
import app.ui.icontitle.IconTitle.IconUrlTitle
import app.ui.icontitle.IconTitle.IconUrlTitleBody
import com.emburse.allianz.travel.R
import javax.inject.Inject

class IconAdapter @Inject constructor(detailHost: DetailHost<*>,
                                      private val items: List<IconTitle>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the DetailHost as the Context that Picasso is obtained with.
     */
    private val context: Context = detailHost

    /**
     * Return the size of your dataset (invoked by the layout manager)
     */
    override fun getItemCount() = items.size


    /**
     * Replace the contents of a view (invoked by the layout manager)
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as IconViewHolder

        val binding = viewHolder.binding

        val element = items[position]

        // Both views are set VISIBLE in every branch, so a holder shows its icon and label however
        // earlier binds left them.
        when (element) {
            is IconResTitle -> {
                binding.icon.visibility = View.VISIBLE
                binding.label.visibility = View.VISIBLE
                binding.icon.setImageResource(element.iconRes)
                binding.label.text = element.title
            }
            is IconUrlTitle -> {
                binding.icon.visibility = View.VISIBLE
                binding.label.visibility = View.VISIBLE
                // A null Picasso instance skips the load, leaving the icon from the holder's
                // previous bind or the layout default.
                PicassoProvider.getPicasso(context)?.let {
                    // placeholder drawable resource
                    it.load(element.iconUrl)
                            .placeholder(R.drawable.default_image)
                            .into(binding.icon)
                }
                binding.label.text = element.title
            }
            is IconUrlTitleBody -> {
                binding.icon.visibility = View.VISIBLE
                binding.label.visibility = View.VISIBLE
                PicassoProvider.getPicasso(context)?.let {
                    // placeholder drawable resource
                    it.load(element.iconUrl)
                            .placeholder(R.drawable.default_image)
                            .into(binding.icon)
                }
                binding.label.text = element.title
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A missing image or title view throws NullPointerException with the resource name at
        // creation time. The root must be a LinearLayout for the binding cast to succeed.
        val parentView = ViewInflater.inflate(parent, "parent", R.layout.list_item_icon, parent, false)
        val imageView = ViewBindings.findChildViewById<ImageView>(parentView, R.id.imageView)
                ?: throw NullPointerException("Missing required view with ID: " + parentView.resources.getResourceName(R.id.imageView))
        val titleTextView = ViewBindings.findChildViewById<TextView>(parentView, R.id.titleTextView)
                ?: throw NullPointerException("Missing required view with ID: " + parentView.resources.getResourceName(R.id.titleTextView))
        val binding = IconLabelRowBinding(parentView as LinearLayout, imageView, titleTextView)
        return IconViewHolder(binding)
    }
    inner class IconViewHolder(val binding: IconLabelRowBinding) : RecyclerView.ViewHolder(binding.root)

}
