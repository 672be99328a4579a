/*
 * Provides an AppCompatEditText whose only input filter is a RestrictedInputFilter built around
 * the field itself.
 */
package com.ixsatix.travel.mobileui.views.editText

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.restrictedinput.RestrictedInputFilter

class RestrictedEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    // Characters that may not be typed into this field
    val pattern = Regex("[\\[\\]<>%{}]")

    init {
        // This assignment replaces every filter set during the super constructor, including a
        // length filter from android:maxLength in XML.
        this.filters = arrayOf<InputFilter>(RestrictedInputFilter(this))
    }

}
