package app.extensions

import androidx.fragment.app.FragmentManager
import android.view.View

class AccessibilityBackStackListener(private val fragmentManager: FragmentManager) :
    FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        // Picks the last fragment in the manager's list that has a view. last() throws
        // NoSuchElementException when no fragment has a view.
        val bottomMostFragment =
            fragmentManager.fragments.last { it.view != null }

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
