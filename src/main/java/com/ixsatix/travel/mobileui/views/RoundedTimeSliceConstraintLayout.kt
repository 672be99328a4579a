/*
 * ConstraintLayout whose background is built once, at construction, by
 * ShadowFactory.createShadowDrawable. It is a white drawable that uses the trip corner radius,
 * trip elevation and trip shadow blur radius dimensions.
 */
package com.ixsatix.travel.mobileui.views

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.emburse.allianz.travel.R
import app.icons.ShadowFactory

class RoundedTimeSliceConstraintLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        val cornerRadius = ShadowFactory.CornerRadius(R.dimen.tripCornerRadius, false, false)
        val elevation = ShadowFactory.Elevation(R.dimen.tripElevation, false, true, false, false)

        // This assignment replaces any android:background from XML, because init runs after the
        // ConstraintLayout constructor has applied the attributes.
        background = ShadowFactory.createShadowDrawable(
                this,
                context.getColor(R.color.white),
                cornerRadius,
                elevation,
                48,
                R.dimen.tripShadowBlurRadius
        )
    }
}
