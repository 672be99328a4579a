/*
 * Builds each summary pager page according to the card's type. Index cards show a two-column grid
 * of buttons wired to the button listener. Regular cards show HTML body text, a count and, when
 * the card asks for it, an underlined index button wired to the index listener. Each page's key
 * object is its root view, so instantiateItem returns the view it adds and destroyItem removes
 * that view.
 */
package app.summary

import android.content.Context
import android.graphics.Paint
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.PagerAdapter
import com.emburse.allianz.travel.databinding.PagerItemSuperSummaryBinding
import summary.IndexSuperSummaryCard
import summary.SummaryItem
import summary.SuperSummaryCard

/**
 * Adapter for super summary cards.
 */
class SuperSummaryPagerAdapter(
    private val context: Context,
    private val superSummaryCards: List<SummaryItem>,
    buttonClickListener: MultiClickListener,
    clickListener: IndexButtonClickListener?,
) :
    PagerAdapter() {

    /**
     * The listeners are kept as plain OnClickListener fields so the inner button adapter and the
     * views can take them directly.
     */
    private val buttonClickListener: View.OnClickListener = buttonClickListener
    private val clickListener: View.OnClickListener? = clickListener

    override fun getCount(): Int {
        return superSummaryCards.size
    }

    override fun isViewFromObject(view: View, o: Any): Boolean {
        // A page matches its key only when both are the same view, since instantiateItem returns
        // the root view itself.
        return view == o
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = PagerItemSuperSummaryBinding.inflate(LayoutInflater.from(context), container, false)
        val indexButton = binding.backTV
        // The index button's tag is set to the page position before the card type is checked.
        indexButton.tag = position
        binding.apply {
            val card = superSummaryCards[position]
            // A card of neither type keeps the inflated layout unchanged, apart from this tag.
            if (card is IndexSuperSummaryCard) {
                categoryTV.text = card.getCategory()
                topicTV.text = card.getTopic()
                // Index cards hide the body text and show the button grid in its place.
                bodyTV.visibility = View.GONE
                buttonsRecyclerView.visibility = View.VISIBLE
                buttonsRecyclerView.layoutManager = GridLayoutManager(context, 2)
                SuperSummaryButtonAdapter(card.buttons).apply {
                    // Inside apply, clickListener is the button adapter's property, so the grid
                    // rows get the button listener, not the index listener.
                    clickListener = buttonClickListener
                    buttonsRecyclerView.adapter = this
                }
            } else if (card is SuperSummaryCard) {
                categoryTV.text = card.getCategory()
                topicTV.text = card.getTopic()
                categoryCountTV.text = card.categoryCount
                // The body is parsed as HTML in compact mode, so markup in card.body becomes
                // styled text.
                bodyTV.text = Html.fromHtml(card.body, Html.FROM_HTML_MODE_COMPACT)
                if (card.hasIndexButton) {
                    indexButton.visibility = View.VISIBLE
                    indexButton.paintFlags = indexButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    indexButton.setOnClickListener(clickListener)
                } else {
                    // INVISIBLE rather than GONE keeps the button's space in the layout.
                    indexButton.visibility = View.INVISIBLE
                }
            }
        }
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Removes the root view that instantiateItem returned for this page.
        container.removeView(`object` as View)
    }
}
