/*
 * Wraps a sheet's animation-end callback, which is itself a no-argument function, and forwards
 * each call to it unchanged.
 */
package app.ui.sheet

import com.ixsatix.travel.mobileui.componentsBottomSheet.ComponentsBottomSheet

internal class SheetCallbackAction(action: ComponentsBottomSheet.AnimationEndCallback) : () -> Unit {
    val action: () -> Unit = action

    override fun invoke() = action()
}
