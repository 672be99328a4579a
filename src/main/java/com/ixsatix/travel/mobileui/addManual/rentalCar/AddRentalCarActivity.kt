package com.ixsatix.travel.mobileui.addManual.rentalCar

import android.os.Bundle
import com.ixsatix.travel.mobileui.addManual.AddManualNavigation
import app.rentalcar.RentalCarBaseActivity
import com.emburse.allianz.travel.R

/**
 * Hosts the add-manual flow: a navigation host whose graph starts with the form and receives the
 * intent extras as its start arguments.
 */
class AddRentalCarActivity : RentalCarBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_rental_car)
        AddManualNavigation.install(
            this, R.id.add_rental_car_navigation, R.id.add_rental_car_navigation, R.id.addRentalCarFragment, AddRentalCarFragment::class.java,
            R.id.action_addRentalCarFragment_to_alertFragment, intent.extras
        )
    }
}
