package com.ixsatix.travel.mobileui.bottomBar

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import app.binding.IconTextCardBinding
import com.emburse.allianz.travel.R

/**
 * One slot of the bottom bar. BottomBar reads its binding, colours and selected flag directly.
 */
class BottomBarItem : ConstraintLayout {

    val binding: IconTextCardBinding
    val selectedColor: Int
    val iconTint: ColorStateList
    private val unSelectedIconTint: ColorStateList

    @JvmField
    var selected = false

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        // Colours are resolved with a null theme, so theme attributes are not applied.
        selectedColor = context.resources.getColor(R.color.MenuColor, null)
        val unSelectedColor = context.resources.getColor(R.color.UnSelectedColor, null)

        // Single-colour lists, so the tint is the same in every view state.
        iconTint = ColorStateList.valueOf(selectedColor)
        unSelectedIconTint = ColorStateList.valueOf(unSelectedColor)

        val view = LayoutInflater.from(context).inflate(R.layout.view_bottom_bar_item, this, false)
        addView(view)
        val dotView = ViewBindings.findChildViewById<ImageView>(view, R.id.dotView)
            ?: throw missingViewException(view, R.id.dotView)
        val iconView = ViewBindings.findChildViewById<ImageView>(view, R.id.iconView)
            ?: throw missingViewException(view, R.id.iconView)
        val indicator = ViewBindings.findChildViewById<View>(view, R.id.indicator)
            ?: throw missingViewException(view, R.id.indicator)
        val textView = ViewBindings.findChildViewById<TextView>(view, R.id.textView)
            ?: throw missingViewException(view, R.id.textView)
        // The inflated root must be a ConstraintLayout, or this cast throws.
        binding = IconTextCardBinding(indicator, dotView, iconView, textView, view as ConstraintLayout)
    }

    private fun missingViewException(view: View, id: Int) =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    fun setIndicatorVisible(isVisible: Boolean) {
        binding.iconView.isVisible = isVisible
    }
}
