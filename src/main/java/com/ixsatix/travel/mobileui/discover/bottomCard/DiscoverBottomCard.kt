/*
 * Inflates a card layout into this FrameLayout and exposes its child views through a binding built
 * in the constructor. The init block looks up each required child by ID and keeps twelve of them
 * in a DiscoverBottomCardBinding. It throws if any required child is absent, so code holding an
 * instance can use every binding field without null checks. Outside code can assign a
 * BottomSheetStateListener to the card.
 */
package com.ixsatix.travel.mobileui.discover.bottomCard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.DiscoverBottomCardBinding
import app.icons.DateFormats
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.discover.BottomSheetStateListener

/**
 * Android calls this two-argument constructor when it inflates the view from XML; the default
 * style attribute is passed as 0.
 */
class DiscoverBottomCard(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    /**
     * Null until a caller assigns it.
     */
    var bottomViewListener: BottomSheetStateListener? = null

    val animationDuration = 150L

    /**
     * Evaluated once at construction with the constructor's context, and the val never changes
     * after that.
     */
    val contextTag: String = DateFormats.buildDatePattern(context, false, false, false, true)

    /**
     * Assigned exactly once, at the end of init; construction throws before that point if the
     * layout lacks a required view.
     */
    val binding: DiscoverBottomCardBinding

    init {
        // Inflating with attachToRoot false returns the inflated card root rather than this
        // FrameLayout, so view can be searched and cast below; addView then attaches it as a
        // child.
        val view = LayoutInflater.from(context).inflate(R.layout.view_discover_bottom_card, this, false)
        addView(view)

        // Binds the card's views; stops at the first required view that is missing
        var missingId = R.id.actionButtonGroup
        val bound = run {
            val actionButtonGroup = ViewBindings.findChildViewById<Group>(view, missingId) ?: return@run null
            missingId = R.id.actionButtonList
            val actionButtonList = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@run null
            missingId = R.id.arrivalDepartureGroup
            val arrivalDepartureGroup = ViewBindings.findChildViewById<Group>(view, missingId) ?: return@run null
            missingId = R.id.arrivalLabel
            // A lookup whose result is discarded only confirms that the view exists; such views
            // are required but not kept in the binding.
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run null
            missingId = R.id.arrivalTextView
            val arrivalTextView = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run null
            missingId = R.id.arrowImageView
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run null
            missingId = R.id.clickView
            val clickView = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run null
            // The layout root must be a CardView; any other root type fails here with
            // ClassCastException instead of the missing-view exception.
            val root = view as CardView
            missingId = R.id.departureLabel
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run null
            missingId = R.id.departureTextView
            val departureTextView = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run null
            missingId = R.id.firstSeparator
            ViewBindings.findChildViewById<View>(view, missingId) ?: return@run null
            missingId = R.id.iconImageView
            val iconImageView = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run null
            missingId = R.id.nameTextView
            val nameTextView = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run null
            missingId = R.id.secondSeparator
            ViewBindings.findChildViewById<View>(view, missingId) ?: return@run null
            missingId = R.id.summaryTextView
            val summaryTextView = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run null
            missingId = R.id.timeIcon
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run null
            missingId = R.id.walkingGroup
            val walkingGroup = ViewBindings.findChildViewById<Group>(view, missingId) ?: return@run null
            missingId = R.id.walkingIcon
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run null
            missingId = R.id.walkingTextView
            val walkingTextView = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run null
            DiscoverBottomCardBinding(
                root,
                actionButtonGroup,
                actionButtonList,
                arrivalDepartureGroup,
                arrivalTextView,
                clickView,
                departureTextView,
                iconImageView,
                nameTextView,
                summaryTextView,
                walkingGroup,
                walkingTextView
            )
        }
        // getResourceName turns the failed ID into its full resource name for the message. For
        // example, a layout without walkingIcon fails with that ID's name, after every earlier
        // lookup has succeeded.
        binding = bound
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
