/*
 * Shows a horizontal row of ToggleButtons built from view models and keeps track of which one is
 * selected, sliding a selection line to the clicked button. The init block inflates the layout and
 * fails fast when a required child is missing. setToggleButtons rebuilds the row and wires each
 * button's click back to this class. The click handler is the only code that moves
 * currentSelectedButton between buttons: it deselects the old button, selects the new one and then
 * notifies onClickListener.
 */
package com.ixsatix.travel.mobileui.views.multiSelectionToggle

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.emburse.allianz.travel.R
import databinding.MultiSelectionToggleBinding
import app.multiselect.MultiSelectionToggleViewModel

class MultiSelectionToggle constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    interface ToggleSelectedListener {
        fun onSelected(viewModel: MultiSelectionToggleViewModel)
    }

    private val binding :MultiSelectionToggleBinding

    var onClickListener: ToggleSelectedListener? = null

    var currentSelectedButton: ToggleButton? = null

    init {
        // The layout is inflated with attachToRoot set to false and then added explicitly, so its
        // root becomes this view's single child.
        val view = LayoutInflater.from(context).inflate(R.layout.view_multi_selection_toggle, this, false)

        addView(view)
        val linearLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.buttonContainer)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.buttonContainer))
        val selectionLine = ViewBindings.findChildViewById<View>(view, R.id.selectionLine)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.selectionLine))
        // The root of the inflated layout must be a ConstraintLayout, otherwise this cast throws.
        binding = MultiSelectionToggleBinding(selectionLine, linearLayout, view as ConstraintLayout)
    }

    fun setToggleButtons(toggleButtons: List<MultiSelectionToggleViewModel>) {
        // Rebuilding drops the old buttons and hides the line until the next click.
        // currentSelectedButton is cleared and stays null when no model in the new list is
        // selected.
        binding.linearLayout.removeAllViews()
        currentSelectedButton = null
        binding.selectionLine.visibility = View.GONE

        // If several models are selected, the last one becomes currentSelectedButton. Each of them
        // still draws itself as selected, because ToggleButton selects itself in init.
        toggleButtons.forEachIndexed { i: Int, model: MultiSelectionToggleViewModel ->
            val toggleButton = ToggleButton(context, model)
            if(model.isSelected) currentSelectedButton = toggleButton
            // Kotlin resolves this call to the setter of the ToggleButton.onClickListener
            // property, not View.setOnClickListener.
            toggleButton.setOnClickListener(object : ToggleButton.ToggleClickListener {
                override fun onClick(
                    clickedButton: ToggleButton,
                    clickedViewModel: MultiSelectionToggleViewModel
                ) {
                    // A tap on the button that is already selected is ignored: nothing is animated
                    // and no callback is made.
                    if (clickedButton != currentSelectedButton) {
                            val toX =
                                currentSelectedButton?.x
                            val toY = clickedButton.x

                            // When no button was selected yet, the line starts from wherever it
                            // last stood rather than from a button.
                            if (toX != null) {
                                binding.selectionLine.x = toX.toFloat()
                            }
                            binding.selectionLine.visibility = View.VISIBLE
                            // The animation runs for 250 ms, and the OvershootInterpolator carries
                            // it slightly past the target before it settles.
                            binding.selectionLine.animate().x(toY).setDuration(250)
                                .setInterpolator(OvershootInterpolator()).start()

                        // The old button is deselected and the field updated before the callback,
                        // so the listener already sees the new selection, including the isSelected
                        // flags on the models.
                        currentSelectedButton?.deselect()
                        clickedButton.select()
                        currentSelectedButton = clickedButton
                        onClickListener?.onSelected(clickedViewModel)
                    }
                }
            })
            // The spacer shows after every button except the last: with 3 models, indices 0 and 1
            // show it and index 2 hides it.
            toggleButton.setSpaceVisibility(i != toggleButtons.size - 1)
            binding.linearLayout.addView(toggleButton)
        }
    }
}
