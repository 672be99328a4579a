/*
 * Passing true shows the click overlay and clears focus from the input field; passing false hides
 * the overlay with GONE.
 */
package app.binding2

import android.view.View
import app.binding.EditTextFieldBinding

class ClickVisibilityHandler(private val binding: EditTextFieldBinding) :
    (Boolean) -> Unit {

    override fun invoke(visible: Boolean) {
        binding.clickView.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            binding.inputField.clearFocus()
        }
    }
}
