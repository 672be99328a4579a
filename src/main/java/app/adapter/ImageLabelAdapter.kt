/*
 * Shows a fixed list of IconTitle entries as an image beside a text label. It takes a plain
 * Context and an ArrayList directly, rather than a DetailHost. onCreateViewHolder inflates the
 * label-property layout, verifies the image, label and property views, and keeps only the image
 * and label in a ViewImageLabelPropertyBinding. onBindViewHolder fills those two views from the
 * entry's subtype, loading URL icons through Picasso with a default placeholder.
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
import app.binding.ViewImageLabelPropertyBinding
import app.icons.PicassoProvider
import app.ui.icontitle.IconTitle
import app.ui.icontitle.IconTitle.IconResTitle
import app.ui.icontitle.IconTitle.IconUrlTitle
import app.ui.icontitle.IconTitle.IconUrlTitleBody
import com.emburse.allianz.travel.R
import javax.inject.Inject

/**
 * The context is used only to obtain Picasso. Items are read by position and never changed in this
 * class.
 */
class ImageLabelAdapter @Inject constructor(private val context: Context,
                                            private val items: ArrayList<IconTitle>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Return the size of your dataset (invoked by the layout manager)
     */
    override fun getItemCount() = items.size


    /**
     * Replace the contents of a view (invoked by the layout manager)
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ImageLabelViewHolder

        val binding = viewHolder.binding

        val element = items[position]

        // Every branch forces both views visible because holders are recycled. For an
        // IconUrlTitleBody only the title is shown and its body is not read.
        when (element) {
            is IconResTitle -> {
                binding.imageView.visibility = View.VISIBLE
                binding.textView.visibility = View.VISIBLE

                binding.imageView.setImageResource(element.iconRes)
                binding.textView.text = element.title
            }
            is IconUrlTitle -> {
                binding.imageView.visibility = View.VISIBLE
                binding.textView.visibility = View.VISIBLE

                // When getPicasso returns null, the image view is left unchanged from its previous
                // bind.
                PicassoProvider.getPicasso(context)?.let {
                    // placeholder drawable resource
                    it.load(element.iconUrl)
                            .placeholder(R.drawable.default_image)
                            .into(binding.imageView)
                }
                binding.textView.text = element.title
            }
            is IconUrlTitleBody -> {
                binding.imageView.visibility = View.VISIBLE
                binding.textView.visibility = View.VISIBLE

                PicassoProvider.getPicasso(context)?.let {
                    // placeholder drawable resource
                    it.load(element.iconUrl)
                            .placeholder(R.drawable.default_image)
                            .into(binding.imageView)
                }

                binding.textView.text = element.title
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val parentView = ViewInflater.inflate(parent, "parent", R.layout.view_image_label_property, parent, false)


        // Each lookup throws NullPointerException naming the missing ID, so a layout edit that
        // drops one of these views fails as soon as the first holder is created.
        val imageView = ViewBindings.findChildViewById<ImageView>(parentView, R.id.imageView)
                ?: throw NullPointerException("Missing required view with ID: " + parentView.resources.getResourceName(R.id.imageView))
        val labelTextView = ViewBindings.findChildViewById<TextView>(parentView, R.id.labelTextView)
                ?: throw NullPointerException("Missing required view with ID: " + parentView.resources.getResourceName(R.id.labelTextView))
        // the layout must contain propertyTextView, but it is not kept in the binding
        ViewBindings.findChildViewById<TextView>(parentView, R.id.propertyTextView)
                ?: throw NullPointerException("Missing required view with ID: " + parentView.resources.getResourceName(R.id.propertyTextView))

        // labelTextView is stored under the binding's textView name, which onBindViewHolder fills
        // with the title. The root cast requires a ConstraintLayout.
        val binding = ViewImageLabelPropertyBinding(imageView = imageView,
                textView = labelTextView,
                root = parentView as ConstraintLayout)

        return ImageLabelViewHolder(binding)
    }

    inner class ImageLabelViewHolder(val binding: ViewImageLabelPropertyBinding) : RecyclerView.ViewHolder(binding.root)

}
