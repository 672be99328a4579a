/*
 * Reacts to taps on the contact card of LorvaLorActivity. Closing the card first clears the
 * question highlight. It then starts three animations of the same length at once: the card shrinks
 * and fades, the supplier logos fade in, and the question container slides back to its resting
 * offset. A call tap only records an analytics event.
 */
package com.ixsatix.travel.mobileui.contact.multi

import android.view.View
import binding.ActivityContactOverviewBinding
import app.contact2.CardHideAnimatorListener
import app.contact2.LogosShowAnimatorListener
import app.lorvalor.LorvaLorPresenterImpl
import app.timeline4.TimelineEvent

class ContactCardActions(private val activity: LorvaLorActivity) : ContactCardView.CardActionListener {

    override fun onCloseClicked() {
        // Both casts throw ClassCastException unless the presenter is a LorvaLorPresenterImpl and
        // its view is a LorvaLorActivity.
        val presenter = activity.lorvaLorPresenter as LorvaLorPresenterImpl
        (presenter.view as LorvaLorActivity).let { lorvaLorActivity ->
            lorvaLorActivity.questionAdapter?.apply {
                // With no selected position, every row binds unhighlighted, and
                // notifyDataSetChanged rebinds all rows so the change shows. This step is skipped
                // while questionAdapter is null.
                selectedPosition = null
                notifyDataSetChanged()
            }
            lorvaLorActivity.getBinding().let {
                val binding = it as ActivityContactOverviewBinding
                binding.contactCardView
                    .animate()
                    .alpha(0F)
                    .scaleX(0.25F)
                    .scaleY(0.25F)
                    .setDuration(lorvaLorActivity.animationDuration)
                    .setListener(CardHideAnimatorListener(lorvaLorActivity))
                    .start()
            }
            lorvaLorActivity.getBinding().let {
                val binding = it as ActivityContactOverviewBinding
                // Alpha is set to 0 before the view becomes visible, so the logos fade in from
                // transparent instead of flashing at full opacity.
                binding.logosRecyclerView.alpha = 0F
                binding.logosRecyclerView.visibility = View.VISIBLE
                binding.logosRecyclerView.animate()
                    .alpha(1F)
                    .setDuration(lorvaLorActivity.animationDuration)
                    .setListener(LogosShowAnimatorListener(lorvaLorActivity))
                    .start()
            }
            lorvaLorActivity.getBinding().let { binding ->
                (binding as ActivityContactOverviewBinding).questionContainer
                    .animate()
                    .translationY(0F)
                    .setDuration(lorvaLorActivity.animationDuration)
                    .start()
            }
        }
    }

    override fun onCallClicked(supplierCapital: String?, supplier: String) {
        // This does not start a call; orEmpty turns a null supplierCapital into a non-null value
        // for the event.
        activity.getTracker().track(TimelineEvent.Backup.ContactButtonTapped(supplierCapital.orEmpty(), activity.eventSource, supplier))
    }
}
