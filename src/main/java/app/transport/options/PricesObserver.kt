/*
 * Once the preferences load, rewrites a segment's prices in the user's currency and then sets a
 * fresh adapter from the fragment. If the preferences fail to load, the adapter is built from the
 * unconverted prices. segment.prices is replaced in place, so the change affects the segment
 * object that was passed in.
 */
package app.transport.options

import androidx.recyclerview.widget.RecyclerView
import com.ixsatix.travel.data.transport.models.TransportPrice
import com.ixsatix.travel.data.transport.models.TransportSegment
import com.ixsatix.travel.transportation.card.TransportOptionsFragment
import app.currency2.GetExchangeRateUseCase
import app.userpreferences.UserPreferencesApplicationModel

class PricesObserver(
    private val segment: TransportSegment,
    private val recyclerView: RecyclerView,
    private val fragment: TransportOptionsFragment
) : io.reactivex.observers.DisposableSingleObserver<UserPreferencesApplicationModel>() {

    override fun onSuccess(userPreferences: UserPreferencesApplicationModel) {
        // Prices are converted into the user's currency; a price without a known rate stays as it is
        segment.prices = segment.prices.map {
            val currencyRate = fragment.getExchangeRateUseCase.getExchangeRate(
                GetExchangeRateUseCase.Params(
                    it.currency,
                    userPreferences.currency.currencyCode
                )
            )
            return@map if (currencyRate != null) {
                // Price, min and max are each multiplied by the rate, and a null counts as 0.0, so
                // a missing minPrice becomes 0.0 after conversion; for example, 100.0 at a rate of
                // 0.9 gives 90.0. The native price and currency are kept unchanged.
                TransportPrice(
                    it.name,
                    (it.price ?: 0.0) * currencyRate.toDouble(),
                    userPreferences.currency.currencyCode,
                    (it.minPrice ?: 0.0) * currencyRate.toDouble(),
                    (it.maxPrice ?: 0.0) * currencyRate.toDouble(),
                    it.nativePrice,
                    it.nativeCurreny,
                    it.data
                )
            } else {
                it
            }
        }
        recyclerView.adapter = fragment.createAdapter(segment)
    }

    override fun onError(error: Throwable) {
        recyclerView.adapter = fragment.createAdapter(segment)
    }
}
