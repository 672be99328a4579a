package com.ixsatix.travel.mobileui.addManual.place

import android.os.Bundle
import com.ixsatix.travel.mobileui.addManual.AddManualNavigation
import addplace.nav.AddPlaceActivityBase
import com.emburse.allianz.travel.R

/**
 * Hosts the add-manual flow: a navigation host whose graph starts with the form and receives the
 * intent extras as its start arguments.
 */
class AddPlaceActivity : AddPlaceActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_place)
        AddManualNavigation.install(
            this, R.id.add_place_navigation, R.id.add_place_navigation, R.id.addPlaceFragment, AddPlaceFragment::class.java,
            R.id.action_addPlaceFragment_to_alertFragment, intent.extras
        )
    }
}
