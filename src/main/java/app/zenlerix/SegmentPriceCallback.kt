/*
 * Receives the user's preferences and uses them to fill the segment list. On success it converts
 * every segment's prices into the preferred currency and uses the preferred distance unit. On
 * failure it keeps the original prices and uses Imperial units. Either way it builds a
 * SegmentListAdapter that opens segment details through ShowSegmentDetailsFunction, then installs
 * it on the RecyclerView.
 */
package app.zenlerix

import androidx.recyclerview.widget.RecyclerView
import app.currency2.GetExchangeRateUseCase
import app.transport3.SegmentListAdapter
import app.userpreferences.UserPreferencesApplicationModel
import com.ixsatix.travel.data.transport.models.TransportKind
import com.ixsatix.travel.data.transport.models.TransportPrice
import com.ixsatix.travel.data.transport.models.TransportSegment
import com.ixsatix.travel.data.transport.preferences.TransportPreference
import com.ixsatix.travel.enterprise.model.userPreferences.DistanceUnit
import io.reactivex.observers.DisposableSingleObserver

class SegmentPriceCallback(val segments: List<TransportSegment>,
                           val recyclerView: RecyclerView,
                           val fragment: ZenleRixFragment,
                           val preferences: Map<TransportKind, TransportPreference>) : DisposableSingleObserver<UserPreferencesApplicationModel>() {

    override fun onSuccess(t: UserPreferencesApplicationModel) {
        // Converts every price of every segment into the user's currency in place
        segments.forEach {
            val currencyCode = t.currency.currencyCode
            it.prices = it.prices.map { price ->
                val exchangeRate = fragment.getExchangeRateUseCase
                        .getExchangeRate(GetExchangeRateUseCase.Params(price.currency, currencyCode))
                // With no known rate, the price stays as it was, still in its own currency, so one
                // segment can mix converted and unconverted prices.
                if (exchangeRate != null) {
                    val exRate = exchangeRate.toDouble()
                    // A null price, minPrice or maxPrice becomes 0.0 after conversion. For
                    // example, price 10.0 at rate 1.2 becomes 12.0 and a null minPrice becomes
                    // 0.0. The native price and currency are kept unchanged.
                    TransportPrice(
                            price.name,
                            (price.price ?: 0.0) * exRate,
                            currencyCode,
                            (price.minPrice ?: 0.0) * exRate,
                            (price.maxPrice ?: 0.0) * exRate,
                            price.nativePrice,
                            price.nativeCurreny,
                            price.data
                    )
                } else price
            }
        }
        // The adapter is created only after the loop, so its rows show the converted prices.
        val segmentAdapter = SegmentListAdapter(
                fragment.requireContext(),
                fragment.analyticsGateway,
                segments,
                t.distanceUnit,
                ShowSegmentDetailsFunction(preferences, fragment)
        )
        recyclerView.adapter = segmentAdapter
    }

    /**
     * If preferences can't be loaded, the list is still shown, with unconverted prices and
     * Imperial distances.
     */
    override fun onError(e: Throwable) {
        val segmentAdapter = SegmentListAdapter(
                fragment.requireContext(),
                fragment.analyticsGateway,
                segments,
                DistanceUnit.Imperial,
                ShowSegmentDetailsFunction(preferences, fragment)
        )
        recyclerView.adapter = segmentAdapter
    }
}
