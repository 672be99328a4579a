/*
 * Shows a fixed list of IconTitle entries as rows with an icon, a title and an optional body.
 * onCreateViewHolder inflates one layout, checks that its three child views exist and wraps them
 * in a TitleIconBinding held by the view holder. onBindViewHolder then picks the icon source and
 * the body visibility from the entry's subtype. Icons come either from a drawable resource or from
 * a URL loaded through Picasso with a default placeholder. There is a single view type, so every
 * holder is interchangeable and is rebound in place as rows scroll.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.transaction.save.ViewInflater
import app.binding.TitleIconBinding
import app.icons.PicassoProvider
import app.ui.base.DetailHost
import app.ui.icontitle.IconTitle
import app.ui.icontitle.IconTitle.IconResTitle
import app.ui.icontitle.IconTitle.IconUrlTitle
import app.ui.icontitle.IconTitle.IconUrlTitleBody
import app.web.ClickableLinkMovementMethod
import com.emburse.allianz.travel.R
import javax.inject.Inject

class HorizontalIconAdapter @Inject constructor(detailHost: DetailHost<*>,
                                                private val items: List<IconTitle>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The DetailHost<*> is assigned to a Context here, and Picasso is obtained with this context
     * for every URL load.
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
        val viewHolder = holder as HorizontalIconViewHolder

        val binding = viewHolder.binding

        val element = items[position]
        // Every branch sets all three visibilities because holders are reused: a row last bound to
        // an IconUrlTitleBody would otherwise keep its body visible when rebound to a title-only
        // entry.
        when (element) {
            is IconResTitle -> {
                binding.imageView.visibility = View.VISIBLE
                binding.titleTextView.visibility = View.VISIBLE
                binding.bodyTextView.visibility = View.GONE

                binding.imageView.setImageResource(element.iconRes)
                binding.titleTextView.text = element.title
            }
            is IconUrlTitle -> {
                binding.imageView.visibility = View.VISIBLE
                binding.titleTextView.visibility = View.VISIBLE
                binding.bodyTextView.visibility = View.GONE

                // If getPicasso returns null, no load is started and the image view keeps whatever
                // it showed before.
                PicassoProvider.getPicasso(context)?.let {
                    // placeholder drawable resource
                    it.load(element.iconUrl)
                            .placeholder(R.drawable.default_image)
                            .into(binding.imageView)
                }
                binding.titleTextView.text = element.title
            }
            is IconUrlTitleBody -> {
                binding.imageView.visibility = View.VISIBLE
                binding.titleTextView.visibility = View.VISIBLE
                binding.bodyTextView.visibility = View.VISIBLE

                PicassoProvider.getPicasso(context)?.let {
                    // placeholder drawable resource
                    it.load(element.iconUrl)
                            .placeholder(R.drawable.default_image)
                            .into(binding.imageView)
                }

                binding.titleTextView.text = element.title
                binding.bodyTextView.text = element.body
                binding.bodyTextView.movementMethod = ClickableLinkMovementMethod(null)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each required child is looked up by ID, and a missing one throws NullPointerException
        // naming the resource, so a layout mismatch fails when the holder is created rather than
        // at bind time. The root must be a ConstraintLayout, or the cast below throws.
        val parentView = ViewInflater.inflate(parent, "parent",  R.layout.list_item_icon_horizontal, parent, false)

        val bodyTextView = ViewBindings.findChildViewById<TextView>(parentView, R.id.bodyTextView)
                ?: throw NullPointerException("Missing required view with ID: " + parentView.resources.getResourceName(R.id.bodyTextView))
        val imageView = ViewBindings.findChildViewById<ImageView>(parentView, R.id.imageView)
                ?: throw NullPointerException("Missing required view with ID: " + parentView.resources.getResourceName(R.id.imageView))
        val titleTextView = ViewBindings.findChildViewById<TextView>(parentView, R.id.titleTextView)
                ?: throw NullPointerException("Missing required view with ID: " + parentView.resources.getResourceName(R.id.titleTextView))

        val binding = TitleIconBinding(imageView = imageView,
                bodyTextView = bodyTextView,
                titleTextView = titleTextView,
                root = parentView as ConstraintLayout)
        return HorizontalIconViewHolder(binding)
    }

    inner class HorizontalIconViewHolder(val binding: TitleIconBinding) : RecyclerView.ViewHolder(binding.root)

}
