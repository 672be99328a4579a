package app.extensions

import androidx.fragment.app.FragmentManager
import android.view.View

class AccessibilityBackStackListener(private val fragmentManager: FragmentManager) :
    FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        // Picks the last fragment in the manager's list that has a view. lastOrNull() gives
        // null when no fragment has a view.
        val bottomMostFragment =
            fragmentManager.fragments.lastOrNull { it.view != null }

        fragmentManager.fragments.forEach {
            // Only the last fragment with a view stays exposed to accessibility services
            if (it == bottomMostFragment)
                it.view?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            else
                it.view?.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        }
    }
}
