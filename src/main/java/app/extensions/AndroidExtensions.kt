package app.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** The window's current soft-input mode (adjust and state flags), to restore it later. */
fun Window.getSoftInputMode(): Int = attributes.softInputMode

/** Starts [intent] from [activity]. */
fun launchActivity(activity: Activity, intent: Intent) {
    activity.startActivity(intent)
}

/** The drawable for [drawableRes], or null when no resource is given. */
fun loadDrawable(@DrawableRes drawableRes: Int?, context: Context): Drawable? =
    drawableRes?.let { ContextCompat.getDrawable(context, it) }

/** Sets the layout gravity where the parent layout supports one (frame and linear layouts). */
fun ViewGroup.LayoutParams.setGravity(gravity: Int) {
    when (this) {
        is FrameLayout.LayoutParams -> this.gravity = gravity
        is LinearLayout.LayoutParams -> this.gravity = gravity
    }
}
