/*
 * Builds a place-detail bottom sheet view whose methods all reach their child views through one
 * RatingDetailBinding built in the constructor. bindSummary writes the category, distance and
 * walking line plus its accessibility text, and setHalfOpenConfiguration fills in the name, icons
 * and photo visibility and starts a spinning loading indicator. An upward swipe seen by
 * handleBottomSheetTouch switches the sheet to its full-open layout through
 * setFullOpenConfiguration. Each configuration change updates state and reports it to
 * bottomViewListener. touchStartY is written on ACTION_DOWN and read on the matching ACTION_UP,
 * and photoCount decides the full-open spacer and is handed to the full-open callback.
 */
package com.ixsatix.travel.mobileui.discover.bottomSheet

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.bottomsheet.BottomSheetLayout
import app.bottomsheet.BottomSheetSwipeListener
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.discover.BottomSheetStateListener
import com.ixsatix.travel.mobileui.discover.BottomSheetStateListener.BottomSheetState
import com.ixsatix.travel.mobileui.views.LockableScrollView
import app.binding.RatingDetailBinding
import discover.model.DiscoverPlacePresentationModel
import app.icons.IconDrawableFactory
import app.icons.IconDrawableFactory.IconSize
import app.icons.PicassoProvider
import app.icons.PlaceCategoryUi
import javax.inject.Inject
import kotlin.math.abs
import app.ui.base.BaseAnimatorListener
import app.mapper3.CuisineLabelMapper
import app.mapper3.DietaryLabelMapper
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import app.flight.model.HomeSection
import app.placemarkers.RoadmapIconTarget
import app.placemarkers.TargetHolder
import com.ixsatix.travel.mobileui.discover.bottomSheet.dpToPx

/**
 * The lint suppression covers the touch listener set on innerTopSpaceWithPhotos in the
 * constructor, which has no matching click handling.
 */
@SuppressLint("ClickableViewAccessibility")
class DiscoverBottomSheet : BottomSheetLayout {
    /**
     * Receives state after the constructor, setHalfOpenConfiguration and setFullOpenConfiguration
     * set it; while null, state changes go unreported.
     */
    var bottomViewListener: BottomSheetStateListener? = null
    /**
     * Starts at 0, which makes setFullOpenConfiguration show the no-photos spacer and pass 0 to
     * its callback.
     */
    private var photoCount: Int = 0
    /**
     * Assigned once in the constructor; every other method reads and changes views only through
     * it.
     */
    val binding: RatingDetailBinding
    var touchX = 0F
    /**
     * Y of the last ACTION_DOWN, in the coordinates of the view that received the event; an
     * ACTION_UP without a preceding DOWN is compared against the older value, which starts at 0.
     */
    private var touchStartY = 0F
    /**
     * Starts closed, becomes HalfOpen in setHalfOpenConfiguration and Hidden in
     * setFullOpenConfiguration.
     */
    var state: BottomSheetState = BottomSheetState.BottomSheetClosed()
    /**
     * Keeps pending remote icon targets and supplies the context used to obtain Picasso.
     */
    private val imageLoader: TargetHolder

    /**
     * lateinit, so reading it before injection has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var dietaryPreferencesStringMapper: DietaryLabelMapper

    @Inject
    lateinit var cuisinesStringMapper: CuisineLabelMapper

    /**
     * Both callbacks default to no-ops, so callers may leave them unset.
     */
    var onCollapsed: () -> Unit = {}

    var onExpanded: () -> Unit = {}

    /**
     * Passes 0 as the default style attribute. The steps run in order: create the loader, inflate
     * and attach the layout, look up children, build the binding, then notify and attach the swipe
     * listener.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        imageLoader = TargetHolder(context)

        // Inflating with this as parent but attachToRoot false gives the root layout params from
        // this parent, and addView then attaches it.
        val root: View =
            LayoutInflater.from(getContext())
                .inflate(R.layout.view_discover_bottom_sheet, this, false)
        addView(root)

        // Looks up a required child of the inflated layout, failing with its resource name when absent.
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(id)
                )

        // Every lookup, including those whose result is discarded, fails construction if the ID is
        // missing, so the layout must contain all of them.
        val actionButtonList = requireChild<RecyclerView>(R.id.actionButtonList)
        requireChild<View>(R.id.actionsSeparator)
        val addressGroup = requireChild<Group>(R.id.addressGroup)
        requireChild<ImageView>(R.id.addressIcon)
        requireChild<TextView>(R.id.addressLabel)
        requireChild<View>(R.id.addressSeparator)
        val addressTextView = requireChild<TextView>(R.id.addressTextView)
        val amenitiesContainer = requireChild<RecyclerView>(R.id.amenitiesContainer)
        val amenitiesGroup = requireChild<Group>(R.id.amenitiesGroup)
        requireChild<ImageView>(R.id.amenitiesIcon)
        requireChild<TextView>(R.id.amenitiesLabel)
        requireChild<View>(R.id.amenitiesSeparator)
        requireChild<View>(R.id.bottomSpace)
        requireChild<CardView>(R.id.cardView)
        val clickView = requireChild<View>(R.id.clickView)
        val cuisinesGroup = requireChild<Group>(R.id.cuisinesGroup)
        val cuisinesIcon = requireChild<ImageView>(R.id.cuisinesIcon)
        requireChild<TextView>(R.id.cuisinesLabel)
        val cuisinesSeparator = requireChild<View>(R.id.cuisinesSeparator)
        val cuisinesSpace = requireChild<View>(R.id.cuisinesSpace)
        val cuisinesTextView = requireChild<TextView>(R.id.cuisinesTextView)
        requireChild<View>(R.id.cuisinesTopPlaceHolder)
        val dietaryPreferencesGroup = requireChild<Group>(R.id.dietaryPreferencesGroup)
        requireChild<TextView>(R.id.dietaryPreferencesLabel)
        val dietaryPreferencesTextView = requireChild<TextView>(R.id.dietaryPreferencesTextView)
        val diningAtAlreviaGroup = requireChild<Group>(R.id.diningAtAlreviaGroup)
        requireChild<AppCompatImageView>(R.id.diningAtAlreviaIcon)
        requireChild<TextView>(R.id.diningAtAlreviaLabel)
        requireChild<View>(R.id.diningAtAlreviaSeparator)
        requireChild<TextView>(R.id.diningAtAlreviaTextView)
        // The layout's root must itself be a LockableScrollView, or this cast throws
        // ClassCastException.
        val scrollView = root as LockableScrollView
        val distanceContainer = requireChild<ConstraintLayout>(R.id.distanceContainer)
        val distanceDetailsFirstText = requireChild<TextView>(R.id.distanceDetailsFirstText)
        val distanceDetailsIcon = requireChild<ImageView>(R.id.distanceDetailsIcon)
        val distanceDetailsSecondText = requireChild<TextView>(R.id.distanceDetailsSecondText)
        val distanceGroup = requireChild<Group>(R.id.distanceGroup)
        requireChild<ImageView>(R.id.distanceIcon)
        requireChild<TextView>(R.id.distanceLabel)
        requireChild<View>(R.id.distanceSeparator)
        requireChild<View>(R.id.handGrip)
        val headerImageView = requireChild<ImageView>(R.id.headerImageView)
        val iconImageView = requireChild<ImageView>(R.id.iconImageView)
        val innerImagesContainerLayout = requireChild<ConstraintLayout>(R.id.innerImagesContainerLayout)
        val innerTopSpaceNoPhotos = requireChild<View>(R.id.innerTopSpaceNoPhotos)
        val innerTopSpaceWithPhotos = requireChild<View>(R.id.innerTopSpaceWithPhotos)
        val loadingSpinner = requireChild<ImageView>(R.id.loadingSpinner)
        val nameTextView = requireChild<TextView>(R.id.nameTextView)
        val openingHoursContainer = requireChild<RecyclerView>(R.id.openingHoursContainer)
        val openingHoursGroup = requireChild<Group>(R.id.openingHoursGroup)
        requireChild<ImageView>(R.id.openingHoursIcon)
        requireChild<TextView>(R.id.openingHoursLabel)
        requireChild<View>(R.id.openingHoursSeparator)
        val placeCategoryAndDistanceContainer =
            requireChild<ConstraintLayout>(R.id.placeCategoryAndDistanceContainer)
        val reviewGroup = requireChild<Group>(R.id.reviewGroup)
        val reviewIcon = requireChild<ImageView>(R.id.reviewIcon)
        requireChild<TextView>(R.id.reviewLabel)
        val reviewScore = requireChild<TextView>(R.id.reviewScore)
        val reviewStarRating = requireChild<MaterialRatingBar>(R.id.reviewStarRating)
        val reviewTextView = requireChild<TextView>(R.id.reviewTextView)
        val reviewTotalNumber = requireChild<TextView>(R.id.reviewTotalNumber)
        requireChild<View>(R.id.reviewsSeparator)
        val smallPhotosRecyclerView = requireChild<RecyclerView>(R.id.smallPhotosRecyclerView)
        val subIconImageView = requireChild<AppCompatImageView>(R.id.subIconImageView)
        requireChild<View>(R.id.subIconSpace)
        val summaryTextView = requireChild<TextView>(R.id.summaryTextView)
        requireChild<View>(R.id.topBackgroundColor)
        val walkingGroup = requireChild<Group>(R.id.walkingGroup)
        requireChild<ImageView>(R.id.walkingIcon)
        val walkingTextView = requireChild<TextView>(R.id.walkingTextView)

        // The arguments are positional, so their order must match RatingDetailBinding's parameter
        // list exactly; the scroll view is supplied twice.
        binding = RatingDetailBinding(
            scrollView, actionButtonList, addressGroup, addressTextView, amenitiesContainer,
            amenitiesGroup, clickView, cuisinesGroup, cuisinesIcon, cuisinesSeparator,
            cuisinesSpace, cuisinesTextView, dietaryPreferencesGroup, dietaryPreferencesTextView,
            diningAtAlreviaGroup, scrollView, distanceContainer, distanceDetailsFirstText,
            distanceDetailsIcon, distanceDetailsSecondText, distanceGroup, headerImageView,
            iconImageView, innerImagesContainerLayout, innerTopSpaceNoPhotos,
            innerTopSpaceWithPhotos, loadingSpinner, nameTextView, openingHoursContainer,
            openingHoursGroup, placeCategoryAndDistanceContainer, reviewGroup, reviewIcon,
            reviewScore, reviewStarRating, reviewTextView, reviewTotalNumber,
            smallPhotosRecyclerView, subIconImageView, summaryTextView, walkingGroup,
            walkingTextView
        )

        // Reports the initial closed state if a listener is already set.
        bottomViewListener?.onSheetStateChanged(state)

        // Drags on the spacer that is shown in the full-open layout with photos are passed to
        // BottomSheetSwipeListener, along with this sheet.
        binding.innerTopSpaceWithPhotos.setOnTouchListener(BottomSheetSwipeListener(this))
    }

    /**
     * With label "Cafe", distance "300 m" and walking "4 min", the descriptions read "Cafe; 300 m;
     * <walk string> 4 min" and the summary reads "Cafe • 300 m •". Without a walking time, they
     * read "Cafe; 300 m" and "Cafe • 300 m " with a trailing space. A null distanceText is printed
     * as the text "null" by the string templates.
     */
    @SuppressLint("SetTextI18n")
    fun bindSummary(
        category: HomeSection,
        distanceText: String?,
        walkingTime: String?,
        name: String
    ) {
        with(binding) {
            val placeTypeLabelText = PlaceCategoryUi.getPlaceLabel(context, category)
            // The walk segment is appended only when walkingTime is non-null; otherwise the
            // category and distance text is used alone.
            val distanceAndWalkingText =
                "$placeTypeLabelText; $distanceText".let { tempDistanceText ->
                    walkingTime?.let {
                        tempDistanceText + "; ${context.resources.getString(R.string.walk)} $it"
                    } ?: tempDistanceText
                }
            // The trailing bullet in the summary appears only together with the visible walking
            // row.
            val dotText: String
            if (walkingTime != null) {
                walkingTextView.text = walkingTime
                walkingGroup.visibility = View.VISIBLE
                dotText = "•"
            } else {
                walkingGroup.visibility = View.GONE
                dotText = ""
            }
            // The container describes category, distance and walk, while clickView adds the place
            // name in front for screen readers.
            placeCategoryAndDistanceContainer.contentDescription = distanceAndWalkingText
            clickView.contentDescription =
                "$name; $distanceAndWalkingText"
            summaryTextView.text =
                "$placeTypeLabelText • $distanceText $dotText"
        }
    }

    /**
     * Called only from handleBottomSheetTouch. It reports the Hidden state before changing any
     * views, picks one of the two top spacers by photoCount, and hides the header, photo strip and
     * images container. It then makes the inner scroll view scrollable and calls the callback with
     * photoCount last.
     */
    private fun setFullOpenConfiguration(onConfirmingDinner: (photoCount: Int) -> Unit) {
        state = BottomSheetState.BottomSheetHidden
        bottomViewListener?.onSheetStateChanged(state)

        if (photoCount > 0) {
            binding.innerTopSpaceNoPhotos.visibility = View.GONE
            binding.innerTopSpaceWithPhotos.visibility = View.VISIBLE
        } else {
            binding.innerTopSpaceNoPhotos.visibility = View.VISIBLE
            binding.innerTopSpaceWithPhotos.visibility = View.GONE
        }

        binding.headerImageView.visibility = View.GONE
        binding.smallPhotosRecyclerView.visibility = View.GONE
        binding.innerImagesContainerLayout.visibility = View.GONE
        binding.secondScrollView.setScrollable(true)
        onConfirmingDinner.invoke(photoCount)
    }

    /**
     * Hides both top spacers and shows the images container, then reports HalfOpen before filling
     * the name, icons and photo areas from place.
     */
    fun setHalfOpenConfiguration(place: DiscoverPlacePresentationModel) {
        state = BottomSheetState.BottomSheetHalfOpen()
        binding.innerTopSpaceNoPhotos.visibility = View.GONE
        binding.innerTopSpaceWithPhotos.visibility = View.GONE
        binding.innerImagesContainerLayout.visibility = View.VISIBLE

        bottomViewListener?.onSheetStateChanged(state)
        // Rotates about the view's center, one full turn every 5000 ms at constant speed because
        // of the linear interpolator, and repeats without end.
        val rotateAnimation = RotateAnimation(
            0F,
            360F,
            RotateAnimation.RELATIVE_TO_SELF,
            0.5f,
            RotateAnimation.RELATIVE_TO_SELF,
            0.5f
        )
        rotateAnimation.interpolator = LinearInterpolator()
        rotateAnimation.repeatCount = Animation.INFINITE
        rotateAnimation.duration = 5000
        binding.loadingSpinner.apply {
            animation = rotateAnimation
            visibility = View.VISIBLE
        }
        binding.nameTextView.text = place.name
        val color = PlaceCategoryUi.getPlaceColor(context, place.category)
        val placeTextMarker = PlaceCategoryUi.getPlaceIcon(place.category)
        val imageView = binding.iconImageView
        val iconId = placeTextMarker.iconId
        val iconUrl = placeTextMarker.iconUrl
        // A resource icon takes priority over a URL; if the category has neither, iconImageView
        // keeps whatever drawable it showed before.
        if (iconId != null) {
            val drawableResourceId: Int = iconId
            val drawable = context.resources.getDrawable(drawableResourceId, null)
            // The drawable is turned into a white icon tinted with the category color at medium
            // size.
            imageView.setImageDrawable(
                drawable?.let {
                    IconDrawableFactory.createWhiteIcon(
                        context,
                        it,
                        color,
                        IconSize.MEDIUM
                    )
                }
            )
        } else if (!iconUrl.isNullOrEmpty()) {
            // The loader keeps a reference to the target so it is not collected before the image arrives.
            val target = RoadmapIconTarget(imageLoader, color, imageView)
            imageLoader.targets.add(target)
            // When no Picasso instance is returned, nothing is loaded and the target stays in
            // imageLoader.targets.
            val picasso = PicassoProvider.getPicasso(imageLoader.context)
            if (picasso != null) {
                picasso.load(iconUrl).into(target)
            }
        }

        // The marker drawable gets an offset of minus 8 dp converted to pixels by dpToPx, and it
        // varies with isAlreviaRestaurant.
        binding.subIconImageView.setImageDrawable(
            PlaceCategoryUi.createMarkerDrawable(
                context,
                place.category,
                -1 * context.dpToPx(8F).toInt(),
                place.isAlreviaRestaurant
            )
        )

        // The header image and the small-photo strip are shown only when place.hasPhotos is true.
        binding.headerImageView.visibility = if (place.hasPhotos) View.VISIBLE else View.GONE
        binding.smallPhotosRecyclerView.visibility = if (place.hasPhotos) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * Sets alpha to 0 and makes the view visible when the animation starts, so a hidden view
         * fades in to full opacity over 250 ms. The listener stays on the view's shared
         * ViewPropertyAnimator, so later animate() calls on the same view run it too unless it is
         * replaced.
         */
        fun fadeInView(view: View) {
            view.animate()
                .alpha(1f) // mettere la view a fine animazione
                .setDuration(250)
                .setListener(
                    object : BaseAnimatorListener() {
                        override fun onAnimationStart(animation: Animator) {
                            view.alpha = 0f
                            view.visibility = View.VISIBLE
                        }
                    }
                )
                .start()
        }

        /**
         * Handles only ACTION_DOWN and ACTION_UP and ignores all other actions. Example: a touch
         * down at y=500 and up at y=400 moves 100 > 70 upward, so the sheet opens fully. An up at
         * 450 moves only 50 and is ignored, and an up at 600 moves downward and is ignored.
         */
        fun handleBottomSheetTouch(
            sheet: DiscoverBottomSheet,
            onFullOpenBottomSheet: (photoCount: Int) -> Unit,
            event: MotionEvent
        ) {
            // The threshold is in the same raw pixel units as event.y and is not scaled by screen
            // density.
            val hysteresis = 70F

            when (event.action) {
                MotionEvent.ACTION_DOWN -> sheet.touchStartY = event.y
                MotionEvent.ACTION_UP -> {
                    val upY = event.y
                    if (abs(upY - sheet.touchStartY) > hysteresis && upY < sheet.touchStartY) {
                        sheet.setFullOpenConfiguration(onFullOpenBottomSheet)
                    }
                }
            }
        }
    }
}
