/*
 * When invoked, copies the model's current search text into the input field, replacing what the
 * field shows.
 */
package app.binding2

import app.binding.EditTextFieldBinding
import app.component.ComponentSearchFieldViewModel

class SetTextAction(private val item: ComponentSearchFieldViewModel, private val binding: EditTextFieldBinding) :
    () -> Unit {

    override fun invoke() {
        binding.inputField.setText(item.searchText)
    }
}
