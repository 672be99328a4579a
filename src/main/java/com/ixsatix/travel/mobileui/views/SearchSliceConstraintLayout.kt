/*
 * ConstraintLayout whose background is a white shadow drawable from ShadowFactory, built once when
 * the view is constructed. It uses the search timeline slice dimensions for corner radius,
 * elevation and blur radius, with all four elevation flags set to true.
 */
package com.ixsatix.travel.mobileui.views

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.emburse.allianz.travel.R
import app.icons.ShadowFactory

class SearchSliceConstraintLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        val cornerRadius = ShadowFactory.CornerRadius(R.dimen.searchTimelineSliceCornerRadius, true, true)
        val elevation = ShadowFactory.Elevation(R.dimen.searchTimelineSliceElevation, true, true, true, true)

        // init runs after the superclass constructor, so this drawable replaces any background
        // declared in the layout XML.
        background = ShadowFactory.createShadowDrawable(
                this,
                context.getColor(R.color.white),
                cornerRadius,
                elevation,
                17,
                R.dimen.searchTimelineSliceShadowBlurRadius
        )
    }
}
