package com.ixsatix.travel.contact.isos

import analytics.AnalyticsGateway
import app.shared.SharedHolder
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorRes
import app.ui.CenterTitleActivity
import app.ui.LoadingDialog
import app.ui.MessageDialogFragment

/* Names the assistance screens use for members of their bases. */

/** The app's analytics gateway (logEvent), as the contact screen reaches it. */
internal val SharedHolder.analyticsGateway: AnalyticsGateway get() = AnalyticsGateway

/** The contact screen's progress dialog. */
internal var ContactIsosAssistanceActivity.dialog: LoadingDialog?
    get() = progressDialog
    set(value) { progressDialog = value }

/* The list screen's names for the centred-title tool bar (CenterTitleActivity). */
internal fun CenterTitleActivity.setToolbarColor(@ColorRes color: Int, context: Context) = setToolbarColorRes(color, context)

internal fun CenterTitleActivity.setToolbarTitleColor(@ColorRes color: Int) = setTitleColor(color)

internal fun CenterTitleActivity.setToolbarLeftView(drawable: Drawable, listener: View.OnClickListener) = setLeftView(drawable, listener)

internal fun CenterTitleActivity.setToolbarTitle(title: String) = setTitleText(title)

/** The location-settings dialog: the left button cancels, the right one runs the action. */
internal object MessageDialogFactory {
    fun create(context: Context, id: Int, title: String, text: String, button1: String, button2: String): MessageDialogFragment =
        MessageDialogFragment.newInstance(id, 0, title, text, button1, 0, button2)
}
