package currencypicker

import app.binding.ConstraintListBinding
import java.util.Currency

/* The currency picker's names for types and members it uses. */

/** Receives the currency tapped in the list. */
typealias CurrencySelectedHandler = (Currency) -> Unit

val ConstraintListBinding.componentsRecyclerView get() = recyclerView

/** FragmentAccessibilityHelper.updateAccessibility(fragment): hides the keyboard of the fragment's view. */
fun app.extensions.FragmentAccessibilityHelper.updateAccessibility(fragment: androidx.fragment.app.Fragment) =
    with(this) { fragment.updateAccessibility() }

/** The window's current soft input mode. */
fun getSoftInputMode(window: android.view.Window): Int = window.attributes.softInputMode

/** The search box of the field (the field model itself: focusing it focuses its EditText). */
val app.component.ComponentSearchFieldViewModel.editText: app.component.ComponentSearchFieldViewModel get() = this

/** Focuses the search box and opens the keyboard. */
fun app.component.ComponentSearchFieldViewModel.focusAndOpenKeyboard() = requestFocus()

/** The picker's names for the toolbar helpers of BaseBindingFragment. */
fun app.ui.base.BaseBindingFragment<*>.setupBackButton(fagment: androidx.fragment.app.Fragment, clickAction: () -> Unit) =
    setupBackButton(onBackPressed = clickAction)

fun app.ui.base.BaseBindingFragment<*>.showMessage(message: String) = showMessage(text = message)

fun app.ui.base.BaseBindingFragment<*>.setAppBarVisible(visibility: Boolean) = setAppBarVisible(visible = visibility)
