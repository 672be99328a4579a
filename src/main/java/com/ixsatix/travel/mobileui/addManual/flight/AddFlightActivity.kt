package com.ixsatix.travel.mobileui.addManual.flight

import android.os.Bundle
import com.ixsatix.travel.mobileui.addManual.AddManualNavigation
import app.ui.addflight.AddFlightActivityBase
import com.emburse.allianz.travel.R

/**
 * Hosts the add-manual flow: a navigation host whose graph starts with the form and receives the
 * intent extras as its start arguments.
 */
class AddFlightActivity : AddFlightActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_flight)
        AddManualNavigation.install(
            this, R.id.add_flight_navigation, R.id.add_flight_navigation, R.id.addFlightFragment, AddFlightFragment::class.java,
            R.id.action_addFlightFragment_to_alertFragment, intent.extras
        )
    }
}
