/*
 * Reports when a spinner's opened popup has closed. performClick marks a click as pending and
 * tells the listener. The next time the window regains focus, the flag is cleared and
 * onFocusReturned fires once for that click.
 */
package com.ixsatix.travel.mobileui.views.spinner

import android.content.Context
import android.util.AttributeSet
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatSpinner

class StatefulSpinner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatSpinner(context, attrs, 0) {

    interface SpinnerStateListener {
        fun onSpinnerClicked(spinner: Spinner)
        fun onFocusReturned(spinner: Spinner)
    }

    var spinnerStateListener: SpinnerStateListener? = null

    private var clickPending = false

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // If there was no prior click, regaining focus reports nothing.
        if (clickPending && hasWindowFocus) {
            clickPending = false
            spinnerStateListener?.onFocusReturned(this)
        }
    }

    override fun performClick(): Boolean {
        val result = super.performClick()
        clickPending = true
        spinnerStateListener?.onSpinnerClicked(this)
        return result
    }
}
