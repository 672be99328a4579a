/*
 * Starts the add-hotel form on a navigation graph built in code. It makes sure the start arguments
 * always hold a configuration, adding an all-editable empty one when the launching intent lacks
 * it. start and the deep link both build their intent through intent(), so every launch made
 * through them already carries that empty configuration.
 */
package com.ixsatix.travel.mobileui.addManual.hotel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ixsatix.travel.mobileui.addManual.AddManualNavigation
import addmanual.hotel.nav.AddHotelActivityBase
import app.hotel.edit.AddHotelPresentationModel
import com.airbnb.deeplinkdispatch.DeepLink
import com.emburse.allianz.travel.R

/**
 * Hosts the add-hotel form. The form requires a "configurationModel" extra; launches without one
 * open an empty form with every field editable.
 */
class AddHotelActivity : AddHotelActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_hotel)
        // intent.extras is null when the intent has no extras. A fresh Bundle then takes the
        // default configuration.
        val args = intent.extras ?: Bundle()
        if (!args.containsKey(EXTRA_CONFIGURATION)) {
            args.putParcelable(EXTRA_CONFIGURATION, emptyConfiguration())
        }
        AddManualNavigation.install(
            this, R.id.add_hotel_navigation, R.id.add_hotel_navigation, R.id.addHotelFragment, AddHotelFragment::class.java,
            R.id.action_addHotelFragment_to_alertFragment, args
        )
    }

    companion object {
        const val EXTRA_CONFIGURATION = "configurationModel"

        fun emptyConfiguration() =
            AddHotelConfigurationModel(AddHotelPresentationModel.EditableFields.ALL, null)

        fun intent(context: Context): Intent =
            Intent(context, AddHotelActivity::class.java).putExtra(EXTRA_CONFIGURATION, emptyConfiguration())

        /** Opens an empty add-hotel form. */
        @JvmStatic
        fun start(context: Context) {
            val intent = intent(context)
            // A context that is not an Activity has no task to start into, so
            // FLAG_ACTIVITY_NEW_TASK is added.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * The deep link ignores its extras and always opens an empty form.
     */
    object DeepLinkIntent {
        @DeepLink("roadmapp://deeplink/addmanual/hotel")
        @JvmStatic
        fun deepLinkedInstance(context: Context, extras: Bundle): Intent = intent(context)
    }
}
