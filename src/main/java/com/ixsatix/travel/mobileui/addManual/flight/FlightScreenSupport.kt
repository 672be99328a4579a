package com.ixsatix.travel.mobileui.addManual.flight

import addflight.AddFlightContract
import addflight.AddFlightPresenter
import android.view.View
import app.binding.DualRecyclerListBinding
import app.binding.DualRecyclerPanelBinding
import app.extensions.showKeyboard
import app.ui.base.BaseBindingFragment
import app.ui.base.ScreenEventTracker

// Names the add-flight screens use for members their bases, bindings and presenters hold under
// other names.

/** Routes the toolbar back button of the fragment to the handler. */
fun setupBackButton(fragment: BaseBindingFragment<*>, onBackPressed: () -> Unit) =
    fragment.setupBackButton(onBackPressed)

/** The fixed button list (first) and the form list (second) of the add-flight screens. */
val DualRecyclerPanelBinding.buttonsRecyclerView get() = firstRecyclerView
val DualRecyclerPanelBinding.componentsRecyclerView get() = secondRecyclerView

val BaseBindingFragment<*>.analytics: ScreenEventTracker get() = getEventTracker()
fun BaseBindingFragment<*>.analytics(): ScreenEventTracker = getEventTracker()

val DualRecyclerListBinding.buttonsRecyclerView get() = firstRecyclerView
val DualRecyclerListBinding.componentsRecyclerView get() = secondRecyclerView

fun AddFlightContract.resetForm() = (this as AddFlightPresenter).resetForm()
fun AddFlightContract.closeIfIdle() = (this as AddFlightPresenter).closeIfIdle()
fun AddFlightContract.onBoardingPassScanned(barcode: String) = (this as AddFlightPresenter).onBoardingPassScanned(barcode)

/** Trailing icon of a search field. */
enum class SearchIcon { DEFAULT }

/** Tapping the flight-number field brings up the keyboard for it. */
class SearchFieldClickHandler(private val fragment: AddFlightFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        if (fragment.isAdded) view.showKeyboard()
    }
}
