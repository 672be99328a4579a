package com.ixsatix.travel.mobileui.bravivan

import app.bravivan.SafetyPresenterFactory
import bravivan.SwitchingView

/** The presenter keeps its screen as SafetyPresenterFactory; the screen is always a SwitchingView. */
internal fun SafetyPresenterFactory.setResultsVisible(visible: Boolean) =
    (this as SwitchingView).setResultsVisible(visible)
