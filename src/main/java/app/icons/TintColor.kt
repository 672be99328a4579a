package app.icons

import androidx.annotation.ColorInt

/**
 * A resolved colour (not a resource id) to tint a drawable with.
 */
data class TintColor(@ColorInt val color: Int)
