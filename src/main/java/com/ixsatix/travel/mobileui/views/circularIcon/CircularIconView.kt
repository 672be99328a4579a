/*
 * Draws a round icon by stacking two full-size ImageViews in a FrameLayout: first a tinted circle
 * shape, then a tinted icon inset by a margin. The XML attributes supply the circle colour, icon,
 * inset and icon tint, and defaults apply when they are absent. Because FrameLayout draws children
 * in the order they were added, the init order puts the icon on top of the circle.
 */
package com.ixsatix.travel.mobileui.views.circularIcon

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import com.emburse.allianz.travel.R
import extensions.setOnSafeClickListener
import app.extensions.tintDrawableWithColorRes

@SuppressLint("UseCompatLoadingForDrawables")
class CircularIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.CircularIconView,
            defStyleAttr,
            0
        ).apply {
            // When the attributes are absent, the defaults are a black circle, the roadmap
            // drawable, no inset and a white tint. The circle must be added before the icon so
            // that it is drawn underneath.
            setCircleColor(getResourceId(R.styleable.CircularIconView_circle_color, R.color.black))
            addIcon(getResourceId(R.styleable.CircularIconView_drawable, R.drawable.drawable_roadmap_icon),
                getDimensionPixelSize(R.styleable.CircularIconView_padding, 0),
                getResourceId(R.styleable.CircularIconView_drawable_color,R.color.white)
            )
        }.recycle()
    }

    /**
     * Each call adds another ImageView on top of any existing children and does not replace an
     * earlier icon.
     */
    fun addIcon(@DrawableRes iconRes: Int, @Px padding : Int, @ColorRes iconTint : Int) {
        val drawable = context.tintDrawableWithColorRes(iconRes, iconTint)
        val imageView = ImageView(context)
        imageView.setImageDrawable(drawable)
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // The margin shrinks the icon area equally on all sides: a 48px view with padding 8 leaves
        // a 32px square for the icon.
        params.setMargins(padding,padding,padding,padding)
        params.gravity = Gravity.CENTER
        imageView.layoutParams = params

        addView(imageView)
    }

    /**
     * A null action still installs a listener, and tapping it then does nothing.
     */
    fun setAction(action : (() -> Unit)?){
        setOnSafeClickListener {
            action?.invoke()
        }
    }

    /**
     * Each call adds a new circle above the views already present, so a call made after init
     * covers the earlier icon.
     */
    fun setCircleColor(@ColorRes color : Int){
        val drawable = context.tintDrawableWithColorRes(R.drawable.shape_circle, color)
        val imageView = ImageView(context)
        imageView.setImageDrawable(drawable)
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        params.gravity = Gravity.CENTER
        imageView.layoutParams = params

        addView(imageView)
    }
}
