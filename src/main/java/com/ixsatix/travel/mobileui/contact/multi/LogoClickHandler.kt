/*
 * Handles a supplier logo tap: the presenter shows the contact card at that position, then a
 * SupplierButtonTapped event is tracked. The cast requires a LorvaLorPresenterImpl.
 */
package com.ixsatix.travel.mobileui.contact.multi

import app.lorvalor.LorvaLorPresenterImpl
import app.timeline4.TimelineEvent

class LogoClickHandler(
    private val activity: LorvaLorActivity
) : LogoAdapter.LogoClickListener {

    override fun onLogoClicked(position: Int, supplier: String) {
        (activity.lorvaLorPresenter as LorvaLorPresenterImpl).showContactCard(position)
        activity.getTracker().track(TimelineEvent.Backup.SupplierButtonTapped(activity.eventSource, supplier))
    }
}
