/*
 * Empties a search field's input on click: if the item is in error, it first drops the error flag
 * and error styling, then clears the text and calls the optional text-cleared listener.
 */
package app.binding2

import android.view.View
import app.binding.EditTextFieldBinding
import app.component.ComponentSearchFieldViewModel
import editing.EditableUtils

class ClearTextClickHandler(private val item: ComponentSearchFieldViewModel, private val binding: EditTextFieldBinding) :
    (View) -> Unit {

    override fun invoke(view: View) {
        if (item.isError) {
            item.isError = false
            binding.inputField.text?.let { EditableUtils.clearErrorStyle(it) }
        }
        binding.inputField.text?.clear()
        item.textClearedListener?.let { it() }
    }
}
