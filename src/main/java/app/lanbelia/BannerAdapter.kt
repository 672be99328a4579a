/*
 * Shows timeline banners as full-width rounded image cards in a RecyclerView. onCreateViewHolder
 * binds the item views by hand, and onBindViewHolder sizes each card, fills in its text, loads its
 * image and wires its tap handling. Card height comes from bannerSize and card width from the
 * screen width, and both values are reused for the image resize. Each bind also reports a
 * banner-shown event when minovo carries an analytics model.
 */
package app.lanbelia

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.accessibility.ContentDescriptionDelegate
import app.analytics3.AnalyticsTracker
import app.binding.ListItemBannerBinding
import app.cards.BannerListHolder
import app.timeline4.TimelineEvent.ActionableEvent
import com.emburse.allianz.travel.R
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroBannerCollectionEnterpriseModel.Banner.BannerSize
import com.makeramen.roundedimageview.RoundedTransformationBuilder
import com.squareup.picasso.Picasso
import org.apache.commons.lang3.StringUtils
import timeline.TimelineSliceBannerViewModel

class BannerAdapter(
    private val context: Context,
    val eventBus: AnalyticsTracker
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read by getItemCount and onBindViewHolder; assigning a new list does not notify the
     * RecyclerView.
     */
    var banners: List<TimelineSliceBannerViewModel.Banner> = listOf()
    /**
     * Read through bannerHeight on every bind, so a change only applies to rows bound after it.
     */
    var bannerSize: BannerSize = BannerSize.Large
    var minovo: TimelineSliceBannerViewModel? = null
    var clickCallback: BannerListHolder.BannerClickListener? = null
    /**
     * Overwritten on every bind and shared by the layout params and the Picasso resize that
     * follow.
     */
    private var bannerWidth: Int = 0
    /**
     * Computed once at construction from screen density, checking thresholds from highest to
     * lowest; for example, density 2.625 gives "xhdpi" and 1.0 gives "mdpi".
     */
    private val densitySuffix = when {
        context.resources.displayMetrics.density >= 3 -> "xxhdpi"
        context.resources.displayMetrics.density >= 2 -> "xhdpi"
        context.resources.displayMetrics.density >= 1.5 -> "hdpi"
        else -> "mdpi"
    }

    override fun getItemCount(): Int {
        return banners.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false so that RecyclerView adds the view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_banner, parent, false)
        // Binds the item views by hand and reports the first required view that is missing.
        var missingId = R.id.chevronImageView
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.chevronImageView) != null) {
            missingId = R.id.circleImageView
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.circleImageView) != null) {
                missingId = R.id.clickView
                val clickView = ViewBindings.findChildViewById<View>(view, R.id.clickView)
                if (clickView != null) {
                    missingId = R.id.constraintLayout
                    if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.constraintLayout) != null) {
                        missingId = R.id.gradientView
                        if (ViewBindings.findChildViewById<View>(view, R.id.gradientView) != null) {
                            missingId = R.id.imageView
                            val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.imageView)
                            if (imageView != null) {
                                missingId = R.id.subTitleTextView
                                val subTitleTextView =
                                    ViewBindings.findChildViewById<TextView>(view, R.id.subTitleTextView)
                                if (subTitleTextView != null) {
                                    missingId = R.id.titleTextView
                                    val titleTextView =
                                        ViewBindings.findChildViewById<TextView>(view, R.id.titleTextView)
                                    if (titleTextView != null) {
                                        missingId = R.id.typeTextView
                                        val typeTextView =
                                            ViewBindings.findChildViewById<TextView>(view, R.id.typeTextView)
                                        if (typeTextView != null) {
                                            return BannerViewHolder(
                                                ListItemBannerBinding(
                                                    view as CardView,
                                                    clickView,
                                                    imageView,
                                                    subTitleTextView,
                                                    titleTextView,
                                                    typeTextView
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the ID of the first lookup that failed. The chevron, circle, constraint
        // layout and gradient views are required here even though the binding does not receive
        // them.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Succeeds because onCreateViewHolder only ever creates BannerViewHolder; any other holder
        // type would throw ClassCastException.
        holder as BannerViewHolder
        val banner = banners[position]
        val bannerType = banner.bannerType
        // Fires on every bind, including rebinds after scrolling, and only when minovo has an
        // analyticsModel. A null bannerType is sent as "".
        minovo?.analyticsModel?.let { eventBus.onResultReceived(ActionableEvent.HiFidBannerShown(bannerType ?: "", it.isUpcoming)) }
        holder.itemView.run {
            // Uses the whole screen's width, not the parent's width; for example, 1080 px gives
            // 972.0 before rounding.
            val windowWidth = Resources.getSystem().displayMetrics.widthPixels
            val width = windowWidth * 0.9F
            bannerWidth = RoundingUtils.roundToInt(width)
            layoutParams =
                RecyclerView.LayoutParams(bannerWidth, bannerHeight).apply {
                    // The same hiFidBannerMargin is applied on all four sides.
                    val margin = this@BannerAdapter.context.resources.getDimensionPixelSize(R.dimen.hiFidBannerMargin)
                    setMargins(margin, margin, margin, margin)
                }
        }

        with(holder.binding) {
            typeTextView.text = bannerType
            // The type label takes no space when the type is null or empty.
            typeTextView.visibility =
                if (bannerType.isNullOrEmpty()) View.GONE else View.VISIBLE
            titleTextView.text = banner.title
            subTitleTextView.text = banner.subtitle
            // Joins the parts with "; ". For example, type "Hotel", title "A" and subtitle "B"
            // give "Hotel; A; B", and an empty type gives "A; B".
            val contentDescription = if (bannerType.isNullOrEmpty()) {
                "${banner.title}; ${banner.subtitle}"
            } else {
                bannerType + "; " + banner.title + "; " + banner.subtitle
            }
            clickView.contentDescription = contentDescription
            // Builds a fresh transformation on each bind: a white 1 dp border with 10 dp corners,
            // not an oval.
            val imgTransformer = RoundedTransformationBuilder()
                .borderColor(ColorStateList.valueOf(context.resources.getColor(R.color.white, null)))
                .borderWidthDp(1f)
                .cornerRadiusDp(10f)
                .oval(false)
                .build()
            val sizeParam = context.getString(R.string.defaultSizeParameter)
            // Swaps the size placeholder string in the URL for the density suffix.
            // StringUtils.replace returns null when imageUrl is null.
            val url = StringUtils.replace(banner.imageUrl, sizeParam, densitySuffix)
            // Resizes to the card's own width and height and then center-crops, so the image fills
            // the card without distortion.
            app.icons.PicassoProvider.getPicasso(context).load(url)
                .resize(bannerWidth, bannerHeight)
                .centerCrop()
                .transform(imgTransformer).into(imageView)
        }

        // A banner is tappable only when it has a link. Both branches set every click property
        // because holders are reused across banners.
        if (banner.link != null) {
            with(holder.binding) {
                // clickCallback is read at tap time, so a callback set after binding still
                // receives the tap.
                clickView.setOnClickListener { clickCallback?.onBannerTapped(banner) }
                val customLabel =
                    context.resources.getString(R.string.access_all_details)
                clickView.setAccessibilityDelegate(ContentDescriptionDelegate(customLabel))
            }
        } else {
            with(holder.binding.clickView) {
                // Clearing the listener alone is not enough, because setOnClickListener makes the
                // view clickable again; the next line turns clickability back off.
                setOnClickListener(null)
                this.isClickable = false
                // Removes any delegate left over from a linked banner this holder showed earlier.
                setAccessibilityDelegate(null)
            }
        }
    }

    /**
     * Banner height for the current [bannerSize].
     */
    val bannerHeight: Int
        get() =
            when (bannerSize) {
                BannerSize.Medium -> context.resources.getDimensionPixelSize(R.dimen.MediumHiFiBannerHeight)
                BannerSize.Large -> context.resources.getDimensionPixelSize(R.dimen.LargeHiFiBannerHeight)
                BannerSize.Small -> context.resources.getDimensionPixelSize(R.dimen.SmallHiFiBannerHeight)
                else -> context.resources.getDimensionPixelSize(R.dimen.LargeHiFiBannerHeight)
            }

    inner class BannerViewHolder(val binding: ListItemBannerBinding) :
        RecyclerView.ViewHolder(binding.root)
}
