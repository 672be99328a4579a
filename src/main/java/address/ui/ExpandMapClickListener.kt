/*
 * Switches the address dialog's layout between an expanded map and the normal view on each tap.
 * Both branches clone the content layout's current constraints and change the map height, arrow
 * rotation, title anchor, language group visibility and address height. They then apply the new
 * constraints inside a delayed transition so the change animates. The dialog is reached through
 * the presenter's view rather than the fragment field, and the expanded flag flips after either
 * branch.
 */
package address.ui

import address.AddressPresenter
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.TransitionManager
import com.emburse.allianz.travel.R
import address.ui.toPixels

internal class ExpandMapClickListener(
    private val fragment: AddressDialogFragment
) : View.OnClickListener {
    /**
     * Starts false, so the first tap expands the map.
     */
    private var expanded = false

    override fun onClick(view: View?) {
        if (!expanded) {
            with((fragment.addressPresenter as AddressPresenter).view as AddressDialogFragment) {
                // Must come before applyTo so that the new constraints animate instead of jumping
                // into place.
                TransitionManager.beginDelayedTransition(binding.contentLayout)
                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.contentLayout)
                // The map takes 65 percent of the layout height, and the arrow turns to point the
                // other way.
                constraintSet.constrainPercentHeight(R.id.mapAddressView, 0.65f)
                constraintSet.setRotation(R.id.expandMapButton, 180f)
                // The title's old top anchor is cleared, and the title is then placed 32 units
                // below the map, converted by toPixels and truncated to an int.
                constraintSet.clear(binding.titleTextView.id, ConstraintSet.TOP)
                constraintSet.connect(
                    binding.titleTextView.id,
                    ConstraintSet.TOP,
                    R.id.mapAddressView,
                    ConstraintSet.BOTTOM,
                    requireContext().toPixels(32f).toInt()
                )
                // The language controls are hidden but keep their space, and the address text
                // shrinks to 60 units.
                constraintSet.setVisibility(binding.languageSelectionGroup.id, View.INVISIBLE)
                constraintSet.constrainHeight(
                    R.id.addressTextView,
                    requireContext().toPixels(60f).toInt()
                )
                constraintSet.applyTo(binding.contentLayout)
            }
        } else {
            with((fragment.addressPresenter as AddressPresenter).view as AddressDialogFragment) {
                TransitionManager.beginDelayedTransition(binding.contentLayout)
                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.contentLayout)
                // Collapsing restores a 25 percent map, an unrotated arrow, the title 83 units
                // below the spinner, visible language controls and an address height of 100 units.
                constraintSet.constrainPercentHeight(R.id.mapAddressView, 0.25f)
                constraintSet.setRotation(R.id.expandMapButton, 0f)
                constraintSet.clear(binding.titleTextView.id, ConstraintSet.TOP)
                constraintSet.connect(
                    binding.titleTextView.id,
                    ConstraintSet.TOP,
                    R.id.languageSpinner,
                    ConstraintSet.BOTTOM,
                    requireContext().toPixels(83f).toInt()
                )
                constraintSet.setVisibility(binding.languageSelectionGroup.id, View.VISIBLE)
                constraintSet.constrainHeight(
                    R.id.addressTextView,
                    requireContext().toPixels(100f).toInt()
                )
                constraintSet.applyTo(binding.contentLayout)
            }
        }
        expanded = !expanded
    }
}
