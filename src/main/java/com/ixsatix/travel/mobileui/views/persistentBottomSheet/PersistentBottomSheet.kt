/*
 * Hosts an inflated bottom-sheet layout inside a CoordinatorLayout and connects its recycler view
 * to a component list adapter created with the view. Construction throws NullPointerException if
 * the recycler or the hand grip is absent from the layout. The resulting binding and adapter are
 * exposed so callers can fill the list and reach the views.
 */
package com.ixsatix.travel.mobileui.views.persistentBottomSheet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.MapOverlayBinding
import com.emburse.allianz.travel.R
import app.listing.ComponentListAdapter

class PersistentBottomSheet
/**
 * JvmOverloads adds the two-argument constructor used when inflating from XML, with defStyle
 * defaulting to 0.
 */
@JvmOverloads
constructor(
    context: Context,
    attributes: AttributeSet?,
    defStyle: Int = 0
) : CoordinatorLayout(context, attributes, defStyle) {

    // Created once per sheet. componentsAdapter returns this same instance, so items given to it
    // appear in the recycler.
    private val adapter = ComponentListAdapter(context)

    val binding: MapOverlayBinding

    /** The adapter of the sheet's component list. */
    val componentsAdapter: ComponentListAdapter
        get() = adapter

    init {
        // Inflated without attaching and then added explicitly, so the layout root becomes a child
        // of this view.
        val view = LayoutInflater.from(context).inflate(R.layout.view_persistent_bottom_sheet, this, false)
        addView(view)
        val bottomSheetRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.bottomSheetRecyclerView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.bottomSheetRecyclerView)
            )
        val handGrip = ViewBindings.findChildViewById<View>(view, R.id.handGrip)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.handGrip)
            )
        // The layout root must be a ConstraintLayout, otherwise this cast throws.
        val layout = view as ConstraintLayout
        binding = MapOverlayBinding(layout, bottomSheetRecyclerView, handGrip, layout)
        // A LinearLayoutManager, vertical by default, is needed for the recycler to lay out any
        // items from the adapter.
        bottomSheetRecyclerView.layoutManager = LinearLayoutManager(context)
        bottomSheetRecyclerView.adapter = adapter
    }

}
