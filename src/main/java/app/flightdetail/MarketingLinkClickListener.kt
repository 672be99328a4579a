/*
 * On tap, passes a marketing link, its optional title, subtitle, category and label, and the
 * airline name to the presenter; null values are forwarded unchanged.
 */
package app.flightdetail

import app.flightdetail2.openMarketingLink
import android.view.View
import com.ixsatix.travel.mobileui.details.flight.FlightDetailActivity

class MarketingLinkClickListener(
    val activity: FlightDetailActivity,
    val url: String,
    val title: String?,
    val subtitle: String?,
    val category: String?,
    val label: String?,
    val marketingAirlineName: String
) : View.OnClickListener {
  override fun onClick(view: View) {
    activity.presenter.openMarketingLink(url, title, subtitle, category, label, marketingAirlineName)
  }
}
