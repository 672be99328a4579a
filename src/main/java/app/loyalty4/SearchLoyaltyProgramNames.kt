package app.loyalty4

import app.binding.ConstraintRecyclerListBinding

/* The search screen's names for members of the shared classes it uses. */

/** Java's String.concat, which Kotlin's String does not expose. */
internal fun String.concat(other: String): String = this + other

val ConstraintRecyclerListBinding.componentsRecyclerView get() = recyclerView

/** FragmentAccessibilityHelper.updateAccessibility(fragment): hides the keyboard of the fragment's view. */
fun app.extensions.FragmentAccessibilityHelper.updateAccessibility(fragment: androidx.fragment.app.Fragment) =
    with(this) { fragment.updateAccessibility() }
