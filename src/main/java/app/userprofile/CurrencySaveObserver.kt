/*
 * Reacts to the result of saving a currency. On completion it tracks a currency-saved event with
 * the currency's currencyCode. On failure it shows the profile save error.
 */
package app.userprofile

import com.ixsatix.travel.mobileui.userProfile.UserProfileFragment
import java.util.Currency
import observers.BaseCompletableObserver
import app.timeline4.TimelineEvent

class CurrencySaveObserver(private val presenter: UserProfilePresenter, private val currency: Currency) : BaseCompletableObserver() {
    override fun onComplete() {
        (presenter.view as UserProfileFragment).analytics.track(TimelineEvent.ProfileEvent.CurrencySavedEvent(currency.currencyCode))
    }

    override fun onError(e: Throwable) {
        (presenter.view as UserProfileFragment).showProfileSaveError()
    }
}
