/*
 * Displays one tab of MultiSelectionToggle, with an icon and a title from its view model, and
 * switches between a selected and an unselected look. The init block inflates the layout, binds
 * the required children or throws, builds the accessibility texts once and applies the model's
 * initial state. select and deselect write isSelected back into the same model object the parent
 * passed in, so the models track what the user chose. A click only forwards this button and its
 * model to onClickListener, and the parent decides whether to call select.
 */
package com.ixsatix.travel.mobileui.views.multiSelectionToggle

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.emburse.allianz.travel.R
import app.binding.SpacedBinding
import app.multiselect.MultiSelectionToggleViewModel

class ToggleButton constructor(
    context: Context,
    var viewModel: MultiSelectionToggleViewModel
) : ConstraintLayout(context, null, DEFAULT_FLAGS) {

    interface ToggleClickListener {
        fun onClick(
            clickedButton: ToggleButton,
            clickedViewModel: MultiSelectionToggleViewModel
        )
    }

    /**
     * These three strings are filled once in init and joined by select and deselect into the
     * content description.
     */
    private var indexOfTotalDescription = ""
    private var stateDescription = ""
    private var selectedDescription = ""

    private val binding: SpacedBinding

    /**
     * The listener is read at click time, so a listener assigned after construction still receives
     * clicks. A null listener means taps are ignored.
     */
    var onClickListener: ToggleClickListener? = null

    companion object {
        private const val DEFAULT_FLAGS = 0
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_toggle_button, this, false)
        addView(view)
        val overlayView = ViewBindings.findChildViewById<View>(view, R.id.buttonSelectionLine)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.buttonSelectionLine))
        val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.icon)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.icon))
        val space = ViewBindings.findChildViewById<Space>(view, R.id.space)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.space))
        val textView = ViewBindings.findChildViewById<TextView>(view, R.id.title)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.title))
        binding = SpacedBinding(view as ConstraintLayout, overlayView, imageView, space, textView)

        // The index and the total are passed to the format string as text, not as numbers.
        indexOfTotalDescription =
            context.getString(
                R.string.IndexOfTotal_Accessibility,
                viewModel.index.toString(),
                viewModel.totalButtons.toString()
            )
        stateDescription = context.resources.getString(viewModel.title)
        selectedDescription = context.resources.getString(R.string.SelectedTab_Accessibility)

        binding.imageView.setImageResource(viewModel.icon)
        binding.textView.setText(viewModel.title)

        // The click handler sits on the inflated child, which covers this view, rather than on the
        // ToggleButton itself.
        binding.constraintLayout.setOnClickListener {
            onClickListener?.onClick(this, viewModel)
        }

        // select does not touch overlayView, so the overlay becomes visible only for a model that
        // is selected at construction.
        if (viewModel.isSelected) {
            select()
            binding.overlayView.visibility = View.VISIBLE
        } else
            deselect()
    }

    fun select() {
        // This yields "title; selected text; index text", while deselect leaves out the middle
        // part.
        contentDescription ="$stateDescription; $selectedDescription; $indexOfTotalDescription"
        // This writes into the shared model, so the list given to setToggleButtons reflects the
        // current selection.
        viewModel.isSelected = true
        val color = resources.getColor(R.color.black, null)
        binding.imageView.setColorFilter(color)
        binding.textView.setTextColor(color)
    }

    fun deselect() {
        contentDescription ="$stateDescription; $indexOfTotalDescription"
        viewModel.isSelected = false
        val color = resources.getColor(R.color.SupportText, null)
        binding.imageView.setColorFilter(color)
        binding.textView.setTextColor(color)
        // INVISIBLE keeps the overlay's layout space, so hiding it does not shift the icon or the
        // title.
        binding.overlayView.visibility = View.INVISIBLE
    }

    fun setSpaceVisibility(shouldBeVisible: Boolean) {
        // GONE removes the spacer from the layout entirely instead of leaving empty space.
        binding.space.visibility = if (shouldBeVisible) View.VISIBLE else View.GONE
    }
}
