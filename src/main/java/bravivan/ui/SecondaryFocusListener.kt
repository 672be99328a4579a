/*
 * When the watched view gains focus, it enables the departure input again and sets the presenter
 * flag, but only if a list pick had cleared that flag. A citizenship-search event is tracked on
 * every focus gain. Losing focus does nothing.
 */
package bravivan.ui

import android.view.View
import app.timeline4.TimelineEvent
import app.bravivan.EvveNexPresenter
import com.ixsatix.travel.mobileui.bravivan.RiskAndSafetyActivity

class SecondaryFocusListener(private val activity: RiskAndSafetyActivity) :
    View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        with(activity) {
            if (hasFocus) {
                with(riskAndSafetyPresenter as EvveNexPresenter) {
                    if (!isInitialised) {
                        isInitialised = true
                        (this.view as RiskAndSafetyActivity).setDepartureInputEnabled(true)
                    }
                }

                analytics.track(TimelineEvent.CitizenshipEvent.CitizenshipSearchEvent)
            }
        }
    }
}
