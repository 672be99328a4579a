/*
 * Routes a click to one of six actions chosen by actionId, casting target to the type that action
 * needs. Id 0 finishes the assistance center list. Id 1 forwards a close to the card's listener if
 * one is set. Id 2 refreshes the hotel presenter, id 3 calls the discover button handler, and id 4
 * counts taps on the SAML screen. Any other id finishes the promotion screen through its
 * presenter's view. The constructor must pair each id with the matching target type, or the cast
 * throws ClassCastException at click time.
 */
package app.isos

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import app.extensions.startActivityNewTask
import com.ixsatix.travel.contact.isos.IsosAssistanceCenterListActivity
import com.ixsatix.travel.mobileui.compose.features.login.email.EmailLoginActivity
import com.ixsatix.travel.mobileui.contact.multi.ContactCardView
import com.ixsatix.travel.mobileui.details.hotel.HotelDetailActivity
import com.ixsatix.travel.mobileui.discover.DiscoverActivity
import com.ixsatix.travel.mobileui.login.saml.SamlActivity
import com.ixsatix.travel.mobileui.promotion.PromotionActivity
import hotel.detail.HotelDetailPresenter
import promotion2.PromotionPresenter

/** Shared click listener; [actionId] selects which action runs on [target]. */
class ClickDispatcher(val target: KeyEvent.Callback, val actionId: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionId) {
            0 -> {
                val activity = target as IsosAssistanceCenterListActivity
                activity.finish()
            }
            1 -> {
                val contactCardView = target as ContactCardView
                val listener: ContactCardView.CardActionListener? = contactCardView.listener
                if (listener != null) {
                    listener.onCloseClicked()
                }
            }
            2 -> {
                val activity2 = target as HotelDetailActivity
                (activity2.hotelPresenter as HotelDetailPresenter).refresh()
            }
            3 -> {
                val discoverActivity = target as DiscoverActivity
                discoverActivity.onButtonClicked()
            }
            4 -> {
                val samlActivity = target as SamlActivity
                // The e-mail login opens after the fifth tap.
                samlActivity.tapCount++
                if (samlActivity.tapCount == 5) {
                    samlActivity.startActivityNewTask(Intent(samlActivity, EmailLoginActivity::class.java))
                }
            }
            else -> {
                // This branch also catches negative ids and any id above 4, so all of them cast
                // target to PromotionActivity.
                val activity3 = target as PromotionActivity
                ((activity3.promotionPresenter as PromotionPresenter).view as PromotionActivity).finish()
            }
        }
    }
}
