package com.ixsatix.travel.mobileui.bottomBar

import android.view.View
import menu.model.MenuSection

/**
 * A plain function type, so it can be used as a click handler. It always reports false.
 */
class AddToTripClickListener(private val bar: BottomBar) : (View) -> Unit {
    override fun invoke(view: View) {
        val newSelection = MenuSection.AddToTrip
        bar.openTab(newSelection)
        bar.onClickListener?.onButtonClicked(newSelection, false)
    }
}
