/*
 * Keeps its own list of every TextWatcher registered after construction, alongside the one
 * EditText holds, so that callers can read the watchers or remove them all at once.
 */
package com.ixsatix.travel.mobileui.views.editText

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class EditTextWithListenerTracking @JvmOverloads constructor(
    context: Context,
    items: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, items, defStyleAttr) {

    private val textWatchers = ArrayList<TextWatcher>()

    /**
     * Returns the live backing list behind a read-only type, so it shows later additions and
     * removals.
     */
    fun getTextWatchers(): List<TextWatcher> {
        return textWatchers
    }

    override fun addTextChangedListener(watcher: TextWatcher) {
        // The platform constructor adds its own watchers before this list exists; those stay untracked.
        @Suppress("SENSELESS_COMPARISON")
        if (textWatchers != null) textWatchers.add(watcher)
        super.addTextChangedListener(watcher)
    }

    fun clearTextWatchers() {
        // The loop walks a copy because removing from textWatchers while iterating it would throw
        // ConcurrentModificationException.
        for (watcher in textWatchers.toList()) {
            // removeTextChangedListener is not overridden, so a watcher removed directly through
            // it stays in textWatchers.
            removeTextChangedListener(watcher)
            textWatchers.remove(watcher)
        }
    }
}
