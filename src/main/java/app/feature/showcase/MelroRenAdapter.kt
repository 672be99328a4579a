/*
 * Supplies one ViewPager2 page per entry in a list of showcase view models. onCreateViewHolder
 * inflates the page layout and collects its four child views into a binding that
 * ShowcaseViewHolder holds. onBindViewHolder then copies the header, the explaining text and the
 * two drawables of the item at the given position into that binding.
 */
package app.feature.showcase

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.PagerItemMelroRenBinding
import app.melroren.model.MelroRenPageViewModel
import com.emburse.allianz.travel.R

/**
 * Feature Showcase adapter for ViewPager2
 *
 * @param items list of showcase view models
 */
class MelroRenAdapter(
    private val items: ArrayList<MelroRenPageViewModel>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The page count is the size of the list passed in, so an empty list gives a pager with no
     * pages.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The cast holds because onCreateViewHolder only returns ShowcaseViewHolder; every bind
        // overwrites all four views, so a recycled holder keeps nothing from its earlier page.
        with((holder as ShowcaseViewHolder).binding) {
            headerTextView.text = item.headerText
            exampleImageView.setImageDrawable(item.image)
            highlightImageView.setImageDrawable(item.highLightImage)
            explainingTextView.text = item.explainingText
        }
    }

    /**
     * Inflated with attachToRoot false because the pager attaches the page itself; the layout root
     * must be a ConstraintLayout or the cast below throws ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val rootView = LayoutInflater.from(parent.context)
            .inflate(R.layout.pager_item_feature_showcase, parent, false)

        // binds the views by id; the first missing one is reported
        var missingId = R.id.exampleImageView
        // Each lookup runs only if the previous view was found, and missingId is advanced just
        // before each one; so if headerTextView is absent, missingId is still R.id.headerTextView
        // when control falls through to the throw.
        val exampleImageView = ViewBindings.findChildViewById<ImageView>(rootView, R.id.exampleImageView)
        if (exampleImageView != null) {
            missingId = R.id.explainingTextView
            val explainingTextView = ViewBindings.findChildViewById<TextView>(rootView, R.id.explainingTextView)
            if (explainingTextView != null) {
                missingId = R.id.headerTextView
                val headerTextView = ViewBindings.findChildViewById<TextView>(rootView, R.id.headerTextView)
                if (headerTextView != null) {
                    missingId = R.id.highlightImageView
                    val highlightImageView = ViewBindings.findChildViewById<ImageView>(rootView, R.id.highlightImageView)
                    if (highlightImageView != null) {
                        return ShowcaseViewHolder(
                            PagerItemMelroRenBinding(
                                rootView as ConstraintLayout,
                                exampleImageView,
                                explainingTextView,
                                headerTextView,
                                highlightImageView
                            )
                        )
                    }
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Feature showcase view holder for the recycler view
     *
     * @param binding view binding of the item
     */
    inner class ShowcaseViewHolder(val binding: PagerItemMelroRenBinding) :
        RecyclerView.ViewHolder(binding.root)
}
