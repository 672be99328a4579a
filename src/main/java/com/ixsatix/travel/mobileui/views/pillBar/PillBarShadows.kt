package com.ixsatix.travel.mobileui.views.pillBar

import android.graphics.drawable.LayerDrawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import app.icons.ShadowFactory

/**
 * The pill bar's view of [ShadowFactory]: corners and shadow sides named by start/end (the bar is
 * laid out left to right, so start is left), and the blur radius named as such.
 */
object PillBarShadows {

    data class CornerRadius(
        @DimenRes val roundedCornerRadiusRef: Int,
        val isTopStartRounded: Boolean = false,
        val isTopEndRounded: Boolean = false,
        val isBottomEndRounded: Boolean = false,
        val isBottomStartRounded: Boolean = false
    ) {
        fun toShadowFactory(): ShadowFactory.CornerRadius = ShadowFactory.CornerRadius(
            roundedCornerRadiusRef, isTopStartRounded, isTopEndRounded, isBottomEndRounded, isBottomStartRounded
        )
    }

    data class Elevation(
        @DimenRes val elevationRef: Int,
        val topElevation: Boolean,
        val bottomElevation: Boolean,
        val startElevation: Boolean,
        val endElevation: Boolean
    ) {
        fun toShadowFactory(): ShadowFactory.Elevation =
            ShadowFactory.Elevation(elevationRef, startElevation, topElevation, endElevation, bottomElevation)
    }

    fun createShadowDrawable(
        view: View,
        @ColorInt backgroundColor: Int,
        cornerRadius: CornerRadius,
        elevation: Elevation,
        gravity: Int,
        @DimenRes blurRadius: Int
    ): LayerDrawable = ShadowFactory.createShadowDrawable(
        view, backgroundColor, cornerRadius.toShadowFactory(), elevation.toShadowFactory(), gravity, blurRadius
    )
}
