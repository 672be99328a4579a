package app.isos

import android.text.Editable
import android.text.TextWatcher

class SearchTextWatcher(val adapter: AssistanceCenterAdapter) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
    }

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
    }

    /**
     * The list is filtered on every change, and the raw, possibly null, text is passed straight to
     * the filter.
     */
    override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
        adapter.filter.filter(charSequence)
    }
}
