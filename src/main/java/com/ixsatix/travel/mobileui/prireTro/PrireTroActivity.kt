/*
 * Starts the transport options screen. The launcher functions pack pickup, dropoff, time, add type
 * and trip item id into named extras and start the activity in a new task. onCreate gives the
 * activity a bare container and installs the navigation host in it.
 */
package com.ixsatix.travel.mobileui.prireTro

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.FrameLayout
import app.extensions.startActivityNewTask
import app.priretro.nav.BasePrireTroActivity
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.addManual.AddManualNavigation
import com.ixsatix.travel.mobileui.prireTro.model.PrireTroLocation
import org.joda.time.DateTime

/**
 * Transport options screen: hosts [PrireTroFragment] in a navigation host (its only
 * action opens the alert dialog); the intent extras become the fragment's arguments
 * (PrireTroFragmentArgs: fromLocation, toLocation, nextTimelineItemStartDateTime, addType, tripItemId).
 * The filter screen is added over the same container by the presenter.
 */
class PrireTroActivity : BasePrireTroActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set first, with the same id passed to install below, because
        // the host is placed in this container; the container is built in code rather than
        // inflated.
        setContentView(FrameLayout(this).apply { id = R.id.ground_transport_host_fragment })
        AddManualNavigation.install(
            this,
            R.id.ground_transport_host_fragment,
            R.id.prire_tro_navigation,
            R.id.prireTroFragment,
            PrireTroFragment::class.java,
            R.id.action_prireTroFragment_to_alertFragment,
            intent.extras
        )
    }

    companion object Launcher {

        /**
         * No trip item id is sent, so tripItemId arrives as null; the add type is AddNew unless
         * the caller passes Replan.
         */
        fun start(
            context: Context,
            pickup: PrireTroLocation?,
            dropoff: PrireTroLocation,
            dateTime: DateTime,
            addType: PrireTroAddType = PrireTroAddType.AddNew
        ) {
            context.startActivityNewTask(createIntent(context, pickup, dropoff, dateTime, addType, null))
        }

        /** Replans the transfer of an existing timeline item. */
        fun start(context: Context, pickup: PrireTroLocation?, dropoff: PrireTroLocation, dateTime: DateTime, tripItemId: String?) {
            // Here the add type is always Replan, and tripItemId may still be null.
            context.startActivityNewTask(createIntent(context, pickup, dropoff, dateTime, PrireTroAddType.Replan, tripItemId))
        }

        /**
         * Same as the Replan start above.
         */
        fun startForTripItem(context: Context, pickup: PrireTroLocation?, dropoff: PrireTroLocation, dateTime: DateTime, tripItemId: String?) =
            start(context, pickup, dropoff, dateTime, tripItemId)

        /**
         * The keys must match the argument names the fragment reads. Because of the casts, pickup
         * and dropoff use the Parcelable overload of putExtra, and a null pickup is stored as a
         * null fromLocation. The DateTime and the enum go through the Serializable overload.
         */
        fun createIntent(
            context: Context,
            pickup: PrireTroLocation?,
            dropoff: PrireTroLocation,
            dateTime: DateTime,
            addType: PrireTroAddType,
            tripItemId: String?
        ): Intent = Intent().setClass(context, PrireTroActivity::class.java)
            .putExtra("fromLocation", pickup as Parcelable?)
            .putExtra("toLocation", dropoff as Parcelable)
            .putExtra("nextTimelineItemStartDateTime", dateTime)
            .putExtra("addType", addType)
            .putExtra("tripItemId", tripItemId)
    }
}
