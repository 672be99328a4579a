/*
 * Filters the adapter on every text change by passing the current text to its Filter in
 * onTextChanged; the other two callbacks do nothing.
 */
package app.isos

import android.text.Editable
import android.text.TextWatcher

class SearchTextWatcher(val adapter: AssistanceCenterAdapter) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        adapter.filter.filter(text)
    }
}
