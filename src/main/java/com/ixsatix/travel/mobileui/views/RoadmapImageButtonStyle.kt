package com.ixsatix.travel.mobileui.views

import android.text.Spanned
import app.icons.HtmlUtils
import ui.ItemStyle

/** Whether the button starts enabled (the `visible` attribute). */
internal val ItemStyle.visible: Boolean
    get() = isVisible

/** Maximum number of lines of the title. */
internal val ItemStyle.titleRes: Int
    get() = titleMode

/** The HTML [text] as styled text; null gives empty text. */
internal fun HtmlUtils.toSpanned(text: String?): Spanned = with(HtmlUtils) { text.toSpanned() }
