/*
 * Reads the soft input mode from the window's current layout attributes.
 */
package app.extensions

import android.view.Window

val Window.softInputMode get() = attributes.softInputMode
