/*
 * Holds one action button's label, packed ARGB colour int and tap callback.
 */
package app.bottomsheet

import androidx.annotation.ColorInt

data class ActionButtonViewModel(val text: String, @ColorInt val color: Int, val onClick: () -> Unit)
