/*
 * Shows promotion slice models in a RecyclerView, picking a layout and a view holder for each
 * slice by its slice type. The view type integer is the ordinal of that type, so createItemView
 * and createViewHolder both map it back through the same cached enum array. createItemView
 * inflates the layout and checks that its required children exist. createViewHolder wraps the view
 * in the matching holder and hands it the shared analytics listener and the listener set where
 * needed. submitList passes the list to the base adapter and then keeps its own copy in items.
 */
package com.ixsatix.travel.mobileui.promotion

import app.adapter.BaseListAdapter
import app.analytics3.TripNavigationListener
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.PromotionHeaderBinding
import com.emburse.allianz.travel.R
import app.diff.ItemDiffCallback
import app.executor.AndroidExecutor
import javax.inject.Inject
import app.promotion2.PromotionSliceModel
import app.promotion2.SliceType as PromotionSliceType
import app.promotion.ui.BigSmallTextViewHolder
import app.promotion.ui.ButtonViewHolder
import app.promotion.ui.CircleRatingViewHolder
import app.promotion.ui.ClickableTextViewHolder
import app.promotion.ui.ColoredTextViewHolder
import app.promotion.ui.ContainerViewHolder
import app.promotion.ui.EmptyViewHolder
import app.promotion.ui.IconTextViewHolder
import app.promotion.ui.IconViewHolder
import app.promotion.ui.ImageOnlyViewHolder
import app.promotion.ui.ImageSizeViewHolder
import app.promotion.ui.ImageTextViewHolder
import app.promotion.ui.ImageTitleViewHolder
import app.promotion.ui.LinkTextViewHolder
import app.promotion.ui.NestedListViewHolder
import app.promotion.ui.PromotionCardViewHolder
import app.promotion.ui.PromotionViewHolder
import app.promotion.ui.ScaleRatingListViewHolder
import app.promotion.ui.SpacerViewHolder
import app.promotion.ui.TabsViewHolder
import app.promotion.ui.TextSizeViewHolder
import app.promotion.ui.ToggleListViewHolder

/**
 * The injected constructor takes any item callback for diffing, while the secondary constructor
 * supplies ItemDiffCallback; in both cases the AsyncDifferConfig moves diff computation onto an
 * AndroidExecutor background thread.
 */
class PromotionAdapter @Inject constructor(
    private val context: Context,
    private val analyticsRepo: TripNavigationListener,
    diffCallback: DiffUtil.ItemCallback<PromotionSliceModel>
) : BaseListAdapter<PromotionSliceModel>(
    AsyncDifferConfig.Builder(diffCallback)
        .setBackgroundThreadExecutor(AndroidExecutor())
        .build()
) {
    // Set on every submitList call.
    lateinit var items: List<PromotionSliceModel>

    /**
     * All fields are nullable vars, so holders must accept a missing listener. Single listeners
     * are read when a holder is created and passed by value, so assigning a field later does not
     * reach holders that already exist. Holders that receive the whole object share it with the
     * adapter and see field changes made to it.
     */
    data class Listeners(
        var deepLinkClickListener: DeepLinkClickListener? = null,
        var multiSelectionToggleClickListener: ToggleListViewHolder.SelectionListener? = null,
        var searchBarClickListener: ClickableTextViewHolder.ItemClickListener? = null,
        var pageSelectionListener: TabsViewHolder.TabSelectionListener? = null
    )

    /**
     * Receives the raw deep link string from the slices created with it: Banner, PromotionList,
     * MultiSelectionToggle and Button.
     */
    interface DeepLinkClickListener {
        fun onDeepLinkClick(deepLink: String)
    }

    /**
     * Replacing this whole object affects only holders created afterwards; existing ones keep a
     * reference to the old instance.
     */
    var listeners = Listeners()
    /**
     * Cached once so view type ints can be turned back into enum constants; reordering the enum
     * changes every view type number, and a view type outside the array's range throws
     * ArrayIndexOutOfBoundsException.
     */
    private val viewTypes = PromotionSliceType.values()

    /**
     * Lets callers without a DI graph build the adapter, using the default ItemDiffCallback.
     */
    constructor(context: Context, analyticsRepo: TripNavigationListener) : this(
        context,
        analyticsRepo,
        ItemDiffCallback()
    )

    /**
     * For example, a slice whose type is the third declared constant yields view type 2, and
     * viewTypes[2] turns that back into the same constant in both create methods.
     */
    override fun getViewType(item: PromotionSliceModel): Int {
        return item.type.ordinal
    }

    /**
     * The when has no else branch and covers every slice type, so a new enum constant won't
     * compile until it is mapped both here and in createItemView.
     */
    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder {

        val type = viewTypes[viewType]

        return when (type) {
            PromotionSliceType.Header -> ImageTextViewHolder(context, view)
            PromotionSliceType.LocalImageHeader -> IconViewHolder(view)
            PromotionSliceType.Banner -> ImageTitleViewHolder(context, view, listeners.deepLinkClickListener)
            PromotionSliceType.PromotionList -> PromotionCardViewHolder(context, view, listeners.deepLinkClickListener)
            PromotionSliceType.Title -> TextSizeViewHolder(view)
            PromotionSliceType.Paragraph -> LinkTextViewHolder(view, analyticsRepo)
            PromotionSliceType.Image -> ImageSizeViewHolder(context, view)
            PromotionSliceType.Divider -> EmptyViewHolder(view)
            // TabBar, Grid and VerticalStack get the entire listener set rather than one listener,
            // presumably for their own nested content.
            PromotionSliceType.TabBar -> TabsViewHolder(context, view, analyticsRepo, listeners)
            PromotionSliceType.Space -> SpacerViewHolder(context, view)
            // MultiSelectionToggle is the only slice that takes two separate listeners, deep link
            // and selection toggle, plus analytics.
            PromotionSliceType.MultiSelectionToggle -> ToggleListViewHolder(context, view, listeners.deepLinkClickListener, listeners.multiSelectionToggleClickListener, analyticsRepo)
            PromotionSliceType.CarbonFootprint -> BigSmallTextViewHolder(context, view)
            PromotionSliceType.Grid -> NestedListViewHolder(context, view, analyticsRepo, listeners)
            PromotionSliceType.VerticalStack -> PromotionViewHolder(context, view, analyticsRepo, listeners)
            PromotionSliceType.Tag -> ColoredTextViewHolder(context, view)
            PromotionSliceType.Icon -> ImageOnlyViewHolder(context, view)
            // The search bar listener is read now, so it must be set before this view type is
            // first created to take effect.
            PromotionSliceType.SearchBar -> ClickableTextViewHolder(view, listeners.searchBarClickListener)
            PromotionSliceType.Alert -> IconTextViewHolder(context, view)
            PromotionSliceType.Button -> ButtonViewHolder(context, view, listeners.deepLinkClickListener)
            PromotionSliceType.RadialRating -> CircleRatingViewHolder(view)
            PromotionSliceType.ScaleRating -> ScaleRatingListViewHolder(context, view)
        }
    }

    /**
     * Inflation uses the parent's context, not the injected one, so the views get the theme of the
     * RecyclerView they sit in; attachToRoot is false because RecyclerView attaches item views
     * itself.
     */
    override fun createItemView(viewType: Int, parent: ViewGroup): View {

        val inflater = LayoutInflater.from(parent.context)
        val type = viewTypes[viewType]
        val view: View = when (type) {
            // Header and LocalImageHeader inflate the same header binding but are bound by
            // different holders.
            PromotionSliceType.Header ->
                PromotionHeaderBinding.inflate(inflater, parent).root
            PromotionSliceType.LocalImageHeader ->
                PromotionHeaderBinding.inflate(inflater, parent).root
            // Each cast checks that the layout's root has the expected type and throws
            // ClassCastException otherwise; the result is still stored as a plain View.
            PromotionSliceType.Banner ->
                requireChildViews(
                    inflater.inflate(R.layout.slice_promotion_banner, parent, false),
                    R.id.clickView,
                    R.id.constraintLayout,
                    R.id.imageView,
                    R.id.subtitleTextView,
                    R.id.titleTextView
                ) as CardView
            PromotionSliceType.PromotionList ->
                requireChildViews(
                    inflater.inflate(R.layout.slice_promotion_list_item, parent, false),
                    R.id.bottomSeparator,
                    R.id.chevronImageView,
                    R.id.clickView,
                    R.id.imageView,
                    R.id.subtitleTextView,
                    R.id.titleTextView,
                    R.id.topSeparator
                ) as ConstraintLayout
            PromotionSliceType.Title ->
                requireChildViews(
                    inflater.inflate(R.layout.slice_promotion_title, parent, false),
                    R.id.textView
                ) as FrameLayout
            PromotionSliceType.Paragraph ->
                requireChildViews(
                    inflater.inflate(R.layout.slice_promotion_paragraph, parent, false),
                    R.id.textView
                ) as FrameLayout
            PromotionSliceType.Image ->
                requireChildViews(
                    inflater.inflate(R.layout.slice_promotion_image, parent, false),
                    R.id.imageView
                ) as FrameLayout
            // Divider checks no child ids, only that the root is a FrameLayout.
            PromotionSliceType.Divider ->
                (inflater.inflate(R.layout.slice_promotion_divider, parent, false)
                    ?: throw NullPointerException("rootView")) as FrameLayout
            PromotionSliceType.TabBar ->
                requireChildViews(
                    inflater.inflate(R.layout.slice_promotion_tab_bar, parent, false),
                    R.id.recyclerView,
                    R.id.tabLayout
                ) as LinearLayout
            // The Space root is a bare Space widget with no children to check.
            PromotionSliceType.Space ->
                (inflater.inflate(R.layout.slice_promotion_space, parent, false)
                    ?: throw NullPointerException("rootView")) as Space
            PromotionSliceType.MultiSelectionToggle ->
                requireChildViews(
                    inflater.inflate(
                        R.layout.slice_promotion_multi_selection_toggle,
                        parent,
                        false
                    ),
                    R.id.multiSelectionToggle,
                    R.id.promotionRecyclerView
                ) as ConstraintLayout
            PromotionSliceType.CarbonFootprint ->
                requireChildViews(
                    inflater.inflate(R.layout.slice_promotion_carbon_footprint, parent, false),
                    R.id.bigTextView,
                    R.id.iconImageView,
                    R.id.smallTextView
                ) as ConstraintLayout
            PromotionSliceType.Grid ->
                requireChildViews(
                    inflater.inflate(R.layout.slice_promotion_grid, parent, false),
                    R.id.recyclerView
                ) as FrameLayout
            PromotionSliceType.VerticalStack ->
                requireChildViews(
                    inflater.inflate(R.layout.slice_promotion_verticalstack, parent, false),
                    R.id.recyclerView
                ) as FrameLayout
            PromotionSliceType.Icon ->
                requireChildViews(
                    inflater.inflate(R.layout.slice_promotion_icon, parent, false),
                    R.id.imageView
                ) as FrameLayout
            PromotionSliceType.Tag ->
                requireChildViews(
                    inflater.inflate(R.layout.slice_promotion_tag, parent, false),
                    R.id.textView
                ) as FrameLayout
            PromotionSliceType.SearchBar ->
                requireChildViews(
                    inflater.inflate(R.layout.slice_promotion_search, parent, false),
                    R.id.constraintLayout,
                    R.id.iconView,
                    R.id.textView
                ) as FrameLayout
            PromotionSliceType.Alert ->
                requireChildViews(
                    inflater.inflate(R.layout.slice_promotion_alert, parent, false),
                    R.id.iconView,
                    R.id.textView
                ) as LinearLayout
            PromotionSliceType.Button ->
                requireChildViews(
                    inflater.inflate(R.layout.slice_promotion_button, parent, false),
                    R.id.buttonTextView
                ) as FrameLayout
            PromotionSliceType.RadialRating ->
                requireChildViews(
                    inflater.inflate(R.layout.slice_promotion_radial_rating, parent, false),
                    R.id.circleImageView,
                    R.id.contentTextView,
                    R.id.innerCircleImageView,
                    R.id.titleTextView,
                    R.id.valueTextView
                ) as ConstraintLayout
            // ScaleRating checks only its LinearLayout root and no child ids, unlike the other
            // rating slice above.
            PromotionSliceType.ScaleRating ->
                (inflater.inflate(R.layout.slice_promotion_scale_rating_container, parent, false)
                    ?: throw NullPointerException("rootView")) as LinearLayout
        }
        return view
    }

    // Fails on the first missing child view, the way a generated view binding does.
    private fun requireChildViews(view: View, vararg ids: Int): View {
        // Each id is looked up among the view's descendants in argument order. For the banner
        // layout that means five lookups per inflation, and a missing subtitleTextView throws
        // before titleTextView is checked.
        for (id in ids) {
            if (ViewBindings.findChildViewById<View>(view, id) == null) {
                // Converts the numeric id to its resource name so the error message names the
                // missing view.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
        // Returns the same view so callers can cast it right after the checks.
        return view
    }

    /**
     * items is lateinit, so reading it before the first call throws
     * UninitializedPropertyAccessException. A null list is stored as an empty list. toList copies
     * the list, so a caller changing its own list later does not change items. Because diffs are
     * set up to run on a background executor, items can already hold the new list before the
     * visible rows are updated.
     */
    override fun submitList(list: List<PromotionSliceModel>?) {
        super.submitList(list)
        items = list?.toList() ?: emptyList()
    }
}
