package com.ixsatix.travel.mobileui.addManual.train

import android.os.Bundle
import com.ixsatix.travel.mobileui.addManual.AddManualNavigation
import addtrain.hilt.AddTrainBaseActivity
import com.emburse.allianz.travel.R

/**
 * Hosts the add-manual flow: a navigation host whose graph starts with the form and receives the
 * intent extras as its start arguments.
 */
class AddTrainActivity : AddTrainBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_train)
        AddManualNavigation.install(
            this, R.id.add_train_navigation, R.id.add_train_navigation, R.id.addTrainFragment, AddTrainFragment::class.java,
            R.id.action_addTrainFragment_to_alertFragment, intent.extras
        )
    }
}
