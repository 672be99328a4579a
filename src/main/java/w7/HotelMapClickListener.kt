/*
 * On a click, tracks the map event and shows an address dialog. The dialog gets the hotel's name
 * and its coordinate, mapped to a view model by the activity's coordinate mapper. It also gets an
 * address formatted from line one, postal code, city and country.
 */
package w7

import hotel.detail.HotelAnalyticsEvents
import android.view.View
import address.ui.AddressDialogFragment
import app.flight.model.AddressPresentationModel
import app.flight.model.CoordinatePresentationModel
import com.ixsatix.travel.mobileui.details.hotel.HotelDetailActivity
import formatting.AddressFormatter

class HotelMapClickListener(
  @JvmField val activity: HotelDetailActivity,
  @JvmField val name: String,
  @JvmField val coordinate: CoordinatePresentationModel,
  @JvmField val address: AddressPresentationModel
) : View.OnClickListener {
  override fun onClick(v: View?) {
    activity.tracker.track(HotelAnalyticsEvents.HotelDetail.MapClicked)
    val model = activity.coordinateMapper.toViewModel(coordinate)
    val city = address.city
    val country = address.country
    AddressDialogFragment.AddressDialogLauncher.show(
      activity,
      name,
      model,
      AddressFormatter.format(address.addressLine1, address.postalCode, city, country)
    )
  }
}
