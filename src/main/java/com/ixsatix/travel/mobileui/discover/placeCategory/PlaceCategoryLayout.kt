package com.ixsatix.travel.mobileui.discover.placeCategory

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout

/** One tile of the discover category list: the category icon above its label, centred. */
class PlaceCategoryLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }
}
