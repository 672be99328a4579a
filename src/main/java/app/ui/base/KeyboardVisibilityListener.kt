/*
 * Runs on each global layout pass once registered with a ViewTreeObserver. It compares the root
 * view height with the visible window frame plus the status and navigation bar heights, and sets
 * the bottom bar's visibility from the result.
 */
package app.ui.base

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

// Hides the bottom bar while the soft keyboard takes up part of the window.
class KeyboardVisibilityListener(
    private val screen: BaseActivity<*>
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val navigationBarHeightId =
            screen.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the dimension is not found, so that bar then counts as 0
        // pixels.
        val navigationBarHeight = if (navigationBarHeightId > 0) {
            screen.resources.getDimensionPixelSize(navigationBarHeightId)
        } else 0

        val statusBarHeightId =
            screen.resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = if (statusBarHeightId > 0) {
            screen.resources.getDimensionPixelSize(statusBarHeightId)
        } else 0

        val windowRect = Rect().apply { screen.window.decorView.getWindowVisibleDisplayFrame(this) }
        screen.baseBinding.apply {
            val heightPadding = statusBarHeight + navigationBarHeight
            // Example: root 2400, status 80, navigation 130. A visible frame of 2190 gives 2400 -
            // 2400 = 0, so no keyboard. A visible frame of 1300 gives 890 > 0, so the keyboard
            // counts as shown.
            val isKeyboardShown =
                (rootView.rootView.height - (windowRect.height() + heightPadding)) > 0
            if (isKeyboardShown) bottomBar.visibility = View.GONE else bottomBar.visibility =
                View.VISIBLE
        }
    }

}
