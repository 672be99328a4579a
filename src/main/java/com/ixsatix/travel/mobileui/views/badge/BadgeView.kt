/*
 * Custom frame that inflates the badge layout into itself and wraps the inflated children in an
 * InfoRowBinding. Construction fails at once if the layout lacks any of the expected views.
 * BadgeIcon pairs a drawable resource with a background color for a badge.
 */
package com.ixsatix.travel.mobileui.views.badge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.viewbinding.ViewBindings
import app.binding.InfoRowBinding
import com.emburse.allianz.travel.R

class BadgeView(
  context: Context,
  attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

  val inflater: LayoutInflater = LayoutInflater.from(context)

  val binding: InfoRowBinding

  init {
    // Inflated without attaching, so the addView below attaches it exactly once.
    val view = inflater.inflate(R.layout.view_badge, this, false)
    addView(view)
    // Looks up the four child ids in order. missingId always names the first one that is absent,
    // so the exception points at the exact view; for example, a layout without badgeText reports
    // that id.
    binding = run {
      var missingId = R.id.badgeIcon
      val badgeIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.badgeIcon)
      if (badgeIcon != null) {
        missingId = R.id.badgeText
        val badgeText = ViewBindings.findChildViewById<TextView>(view, R.id.badgeText)
        if (badgeText != null) {
          missingId = R.id.iconContainer
          val iconContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.iconContainer)
          if (iconContainer != null) {
            missingId = R.id.mainBadge
            val mainBadge = ViewBindings.findChildViewById<LinearLayout>(view, R.id.mainBadge)
            if (mainBadge != null) {
              return@run InfoRowBinding(view as LinearLayout, badgeIcon, badgeText, iconContainer, mainBadge)
            }
          }
        }
      }
      val resourceName = view.resources.getResourceName(missingId)
      throw NullPointerException("Missing required view with ID: $resourceName")
    }
  }

  data class BadgeIcon(
    @DrawableRes val icon: Int,
    @ColorInt val backgroundColor: Int
  )
}
