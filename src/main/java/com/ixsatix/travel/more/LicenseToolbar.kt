package com.ixsatix.travel.more

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorRes
import app.ui.CenterTitleActivity

/**
 * The licence screen's tool bar back button: closes the screen (R8 merged it into one listener
 * class with a kind number; kind 5 is this one).
 */
class LicenseCloseListener(private val activity: Activity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}

/* The centred-title tool bar calls under the names LicenseActivity uses. */
internal fun CenterTitleActivity.setTitleTextColor(@ColorRes color: Int) = setTitleColor(color)

internal fun CenterTitleActivity.setNavigationIcon(icon: Drawable?, listener: View.OnClickListener) =
    setLeftView(icon, listener)

internal fun CenterTitleActivity.applyToolbarColor(@ColorRes color: Int, context: Context) =
    setToolbarColorRes(color, context)
