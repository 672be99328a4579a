package app.extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import ui.DebouncedClickListener

/**
 * Safely hide the keyboard
 */
fun View.hideKeyboard() {
    (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Show the keyboard for the given [View]
 */
fun View.showKeyboard() {
    // showSoftInput acts on the focused view, so focus is requested before asking for the
    // keyboard.
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Safe click listener with 1 second debounce.
 */
fun View.setOnSafeClickListener(onSafeClick: (View) -> Unit) = setOnDebouncedClickListener(onSafeClick, 1000)

/**
 * Give your click listener some debounce control
 */
fun View.setOnDebouncedClickListener(
    onSafeClick: (View) -> Unit,
    waitTime: Int
) {
    // waitTime is in milliseconds, as the 1000 in setOnSafeClickListener shows. This replaces any
    // click listener set earlier on the view.
    setOnClickListener(DebouncedClickListener(onSafeClick, waitTime))
}
