package clicks

import android.view.View
import app.bravivan.EvveNexPresenter
import com.ixsatix.travel.mobileui.bravivan.RiskAndSafetyActivity

/**
 * Click on a place search field. Kind 6: the risk and safety screen's destination (arrival) field,
 * which, like gaining focus (PrimaryFocusListener), opens the field for typing once.
 */
class ClickFindPlaceListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = target as RiskAndSafetyActivity
        val presenter = activity.riskAndSafetyPresenter as EvveNexPresenter
        if (!presenter.isInitialised) {
            presenter.isInitialised = true
            (presenter.view as RiskAndSafetyActivity).setArrivalInputEnabled(true)
        }
    }
}
