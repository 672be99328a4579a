/*
 * Stores the new text as the model's label and shows the same text in the title view, keeping the
 * two in step.
 */
package app.binding2

import app.binding.EditTextFieldBinding
import app.component.ComponentSearchFieldViewModel

class TextChangeHandler(private val item: ComponentSearchFieldViewModel, private val binding: EditTextFieldBinding) :
    (String) -> Unit {

    override fun invoke(text: String) {
        item.label = text
        binding.titleView.setText(text)
    }
}
