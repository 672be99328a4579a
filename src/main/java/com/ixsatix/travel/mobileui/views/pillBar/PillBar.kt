/*
 * Shows a pill-shaped bar with a label, a content text, an edit icon and a filter icon, built by
 * inflating a layout whose root is a PillBarLayout. Construction checks that every expected child
 * is present, including guidelines and a divider that are not kept. The children used later are
 * stored in a binding. Callers then set the two texts and attach click actions through setters
 * that write straight to the bound views.
 */
package com.ixsatix.travel.mobileui.views.pillBar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import app.binding.PillBarBinding
import com.emburse.allianz.travel.R
import extensions.setOnSafeClickListener

class PillBar
constructor(
    context: Context,
    attributes: AttributeSet?
) : FrameLayout(context, attributes, 0) {

    private val binding: PillBarBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_pill_bar, this, false)
        addView(view)
        // Returns Nothing, so it can sit on the right of an elvis operator and keep each lookup
        // non-null. The message names the missing resource.
        fun missingView(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )
        // The guidelines and the divider are only checked for presence, and their lookup results
        // are discarded.
        ViewBindings.findChildViewById<Guideline>(view, R.id.bottomLine) ?: missingView(R.id.bottomLine)
        val contentTextView = ViewBindings.findChildViewById<TextView>(view, R.id.contentTextView)
            ?: missingView(R.id.contentTextView)
        val editImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.editImageView)
            ?: missingView(R.id.editImageView)
        ViewBindings.findChildViewById<Guideline>(view, R.id.endLine) ?: missingView(R.id.endLine)
        ViewBindings.findChildViewById<View>(view, R.id.filterDivider) ?: missingView(R.id.filterDivider)
        val filterImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.filterImageView)
            ?: missingView(R.id.filterImageView)
        val labelTextView = ViewBindings.findChildViewById<TextView>(view, R.id.labelTextView)
            ?: missingView(R.id.labelTextView)
        ViewBindings.findChildViewById<Guideline>(view, R.id.startLine) ?: missingView(R.id.startLine)
        // The inflated root must be a PillBarLayout, otherwise this cast throws
        // ClassCastException.
        binding = PillBarBinding(view as PillBarLayout, contentTextView, editImageView, filterImageView, labelTextView)
    }

    fun setLabelText(label: String) {
        binding.labelTextView.text = label
    }

    fun setContentText(content: String) {
        binding.contentTextView.text = content
    }

    // Tapping either the content text or the edit icon runs the same action.
    fun setEditTextAction(action: () -> Unit) {
        binding.contentTextView.setOnSafeClickListener { action() }
        binding.editImageView.setOnSafeClickListener { action() }
    }

    fun setFilterAction(
        action: () -> Unit
    ) {
        // Only the filter icon receives this action.
        binding.filterImageView.setOnSafeClickListener { action() }
    }

}
