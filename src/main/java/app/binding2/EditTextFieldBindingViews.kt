package app.binding2

import android.view.View
import app.binding.EditTextFieldBinding

/** The overlay that takes the taps while the field is not being edited (the divider view). */
internal val EditTextFieldBinding.clickView: View get() = dividerView
