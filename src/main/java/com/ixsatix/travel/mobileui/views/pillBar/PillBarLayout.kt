/*
 * Draws this ConstraintLayout's background as a shadowed shape from PillBarShadows. Only the
 * top-start and bottom-start corners are rounded, and elevation is applied on the end side alone.
 */
package com.ixsatix.travel.mobileui.views.pillBar

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.views.pillBar.PillBarShadows

class PillBarLayout
@JvmOverloads
constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Calls the cornerRadius and sideElevations getters declared below. Because they are computed
    // properties with no backing field, using them here before their declaration works.
    init {
        background = PillBarShadows.createShadowDrawable(
            this,
            context.getColor(R.color.white),
            cornerRadius,
            sideElevations,
            17,
            blurRadius = R.dimen.pillBarShadowBlurRadius
        )
    }

    // A new CornerRadius is built on every access from the pillBarCornerRadius dimension.
    private val cornerRadius: PillBarShadows.CornerRadius
        get() = PillBarShadows.CornerRadius(
            roundedCornerRadiusRef = R.dimen.pillBarCornerRadius,
            isTopStartRounded = true,
            isBottomStartRounded = true
        )

    private val sideElevations: PillBarShadows.Elevation
        get() = PillBarShadows.Elevation(
            elevationRef = R.dimen.pillBarElevation,
            topElevation = false,
            bottomElevation = false,
            startElevation = false,
            endElevation = true
        )

    // Rebuilds the shadow drawable with the new colour instead of setting a flat colour, so the
    // rounded corners and end shadow survive a colour change. The other arguments match the init
    // block.
    override fun setBackgroundColor(@ColorInt color: Int) {
        background = PillBarShadows.createShadowDrawable(
            this,
            color,
            cornerRadius,
            sideElevations,
            17,
            blurRadius = R.dimen.pillBarShadowBlurRadius
        )
    }
}
