/*
 * Receives the user's preferences and uses them to convert each segment's prices into the user's
 * currency, then fills the segment list. The conversion changes the segments in place by replacing
 * their prices lists. On error, the list is built from the segments as they are, with imperial
 * distances.
 */
package app.transport3

import androidx.recyclerview.widget.RecyclerView
import com.ixsatix.travel.data.transport.models.TransportKind
import com.ixsatix.travel.data.transport.models.TransportPrice
import com.ixsatix.travel.data.transport.models.TransportSegment
import com.ixsatix.travel.data.transport.preferences.TransportPreference
import com.ixsatix.travel.enterprise.model.userPreferences.DistanceUnit
import app.currency2.GetExchangeRateUseCase
import app.userpreferences.UserPreferencesApplicationModel

class SegmentPricesCallback(
    val segments: List<TransportSegment>,
    val recyclerView: RecyclerView,
    val fragment: RouteDetailsFragment,
    val preferences: Map<TransportKind, TransportPreference>
) : io.reactivex.observers.DisposableSingleObserver<UserPreferencesApplicationModel>() {

    override fun onSuccess(userPreferences: UserPreferencesApplicationModel) {
        segments.forEach { segment ->
            segment.prices = segment.prices.map {
                val rate = fragment.getExchangeRateUseCase.getExchangeRate(GetExchangeRateUseCase.Params(it.currency, userPreferences.currency.currencyCode))
                if (rate != null) {
                    val exchangeRate = rate.toDouble()
                    TransportPrice(it.name, (it.price ?: 0.0) * exchangeRate, userPreferences.currency.currencyCode, (it.minPrice ?: 0.0) * exchangeRate, (it.maxPrice ?: 0.0) * exchangeRate, it.nativePrice, it.nativeCurreny, it.data)
                } else {
                    it
                }
            }
        }
        fragment.apply {
            val adapter = SegmentListAdapter(requireContext(), analyticsGateway, segments, userPreferences.distanceUnit, SegmentClickHandler(preferences, this))
            recyclerView.adapter = adapter
        }
    }

    override fun onError(e: Throwable) {
        // Show segments without prices
        fragment.apply {
            val adapter = SegmentListAdapter(requireContext(), analyticsGateway, segments, DistanceUnit.Imperial, SegmentClickHandler(preferences, this))
            recyclerView.adapter = adapter
        }
    }

}
