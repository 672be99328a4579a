/*
 * Gives a ConstraintLayout a ShadowFactory background built from fixed corner, elevation and blur
 * dimensions, with the shadow at the bottom. The constructor installs it with white as the fill,
 * and setBackgroundColor rebuilds it with the requested color, so changing the color keeps the
 * shadow and rounded corners.
 */
package com.ixsatix.travel.mobileui.discover.bottomSheet

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import app.icons.ShadowFactory
import com.emburse.allianz.travel.R

/**
 * It applies shadows in the bottom of the button
 */
class ActionButtonLayout : ConstraintLayout  {

    /**
     * Delegates to the three-argument constructor with 0 as the default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        background = ShadowFactory.createShadowDrawable(
            this,
            context.getColor(R.color.white),
            cornerRadius,
            sideElevations,
            Gravity.BOTTOM,
            R.dimen.discoverBottomSheetActionButtonShadowBlurRadius
        )
    }

    /**
     * A getter without a backing field, so each access creates a new CornerRadius from the
     * dimension resource.
     */
    private val cornerRadius get() = ShadowFactory.CornerRadius(R.dimen.discoverBottomSheetActionButtonCornerRadius, true, true)

    private val sideElevations get() = ShadowFactory.Elevation(R.dimen.discoverBottomSheetActionButtonElevation, true, true, true, true)

    /**
     * Replaces the plain color fill View would apply with a new shadow drawable in the given
     * color.
     */
    override fun setBackgroundColor(@ColorInt color: Int) {
        background = ShadowFactory.createShadowDrawable(
            this,
            color,
            cornerRadius,
            sideElevations,
            Gravity.BOTTOM,
            R.dimen.discoverBottomSheetActionButtonShadowBlurRadius
        )
    }

}
