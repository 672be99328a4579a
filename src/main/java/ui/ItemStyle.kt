/*
 * Carries the look of one item: visibility, colours, title and subtitle texts and styles, icon,
 * and layout.
 */
package ui

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes

/**
 * Text and icon colour resources are var, so callers can change them after construction.
 */
class ItemStyle(
    val isVisible: Boolean,
    @ColorRes
    val backgroundColorRes: Int,
    val title: String?,
    val titleMode: Int,
    val subtitle: String?,
    @ColorRes
    var textColorRes: Int,
    @ColorRes
    var iconColorRes: Int,
    @ColorRes
    val tintColorRes: Int,
    @ColorInt
    iconColor: Int,
    val tintColor: Int,
    val icon: Drawable?,
    val iconSize:Float,
  val layoutRes: Int,
  @StyleRes
  val titleStyleRes: Int,
  @StyleRes
  val subtitleStyleRes: Int
)
