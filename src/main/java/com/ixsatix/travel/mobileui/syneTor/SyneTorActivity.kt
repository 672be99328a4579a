package com.ixsatix.travel.mobileui.syneTor

import android.os.Bundle
import app.loyalty.membership.SyneTorActivityBase
import com.emburse.allianz.travel.R

/**
 * Loyalty programmes screen: hosts SyneTorFragment (the membership list) in syneTorContainer; the
 * add/edit and search screens it opens are added over it on the back stack.
 */
class SyneTorActivity : SyneTorActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_syne_tor)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                // The deep link's query (membershipId) reaches the list through the fragment's arguments.
                .add(R.id.syneTorContainer, SyneTorFragment().apply { arguments = intent.extras })
                .commit()
        }
    }
}
