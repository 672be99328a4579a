/*
 * Gives every instance, including ContactCardView and the logo tiles, a white rounded shadow
 * background. The constructor builds it from the contact logo corner radius, elevation and blur
 * radius dimensions.
 */
package com.ixsatix.travel.mobileui.contact.multi

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.emburse.allianz.travel.R
import app.icons.ShadowFactory

open class ContactLogoLayout : ConstraintLayout {

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defaultStyle: Int)
        : super(context, attributeSet, defaultStyle) {

        val shadowRadius = ShadowFactory.CornerRadius(
            R.dimen.contactLogoCornerRadius,
            true,
            true
        )
        val shadowElevation = ShadowFactory.Elevation(
            R.dimen.contactLogoElevation,
            true,
            true,
            true,
            true
        )
        // Assigned after super has applied the XML attributes, so any background set in a layout
        // is replaced.
        background = ShadowFactory.createShadowDrawable(
            this,
            context.getColor(R.color.white),
            shadowRadius,
            shadowElevation,
            17,
            R.dimen.contactLogoShadowBlurRadius
        )
    }
}
