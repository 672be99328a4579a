/*
 * Switches the submit button label as the comment field changes: after every edit it shows the
 * without-comment label when the text is null, empty or whitespace only, and the plain submit
 * label once real text is typed.
 */
package app.cards

import android.text.Editable
import android.text.TextWatcher
import com.emburse.allianz.travel.R
import app.binding.SearchBinding

internal class CommentWatcher(
    private val editorView: SearchBinding
) : TextWatcher {

    override fun afterTextChanged(editableText: Editable?) {
        val noText = editableText.isNullOrBlank()
        if (noText) {
            editorView.textView.setText(R.string.SubmitWithoutComment)
        } else {
            editorView.textView.setText(R.string.Submit)
        }
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        // Intentionally left blank
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        // Intentionally left blank
    }
}
