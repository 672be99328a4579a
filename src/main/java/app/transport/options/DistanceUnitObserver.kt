/*
 * Writes a distance into a list row once the user's preferences arrive. onSuccess shows
 * kilometres, or miles for the imperial setting, and onError falls back to kilometres; both paths
 * keep at most one decimal.
 */
package app.transport.options

import com.emburse.allianz.travel.R
import com.ixsatix.travel.enterprise.model.userPreferences.DistanceUnit
import com.ixsatix.travel.transportation.card.TransportOptionsFragment
import java.text.DecimalFormat
import databinding.DistanceItemBinding
import app.userpreferences.UserPreferencesApplicationModel

class DistanceUnitObserver(
    private val fragment: TransportOptionsFragment,
    private val distanceKm: Double,
    private val binding: DistanceItemBinding
) : io.reactivex.observers.DisposableSingleObserver<UserPreferencesApplicationModel>() {

    override fun onSuccess(userPreferences: UserPreferencesApplicationModel) {
        val isDistanceUnitImperial = userPreferences.distanceUnit == DistanceUnit.Imperial
        val requireContext = fragment.requireContext()
        // DecimalFormat() follows the default locale, so grouping and decimal separators vary; in
        // an English locale 1234.56 prints as 1,234.6.
        val sb = DecimalFormat()
        sb.maximumFractionDigits = 1

        // Imperial converts the number to miles and changes the unit label.
        var disValue = sb.format(if (isDistanceUnitImperial) distanceKm / 1.609344 else distanceKm).toString()

        if (isDistanceUnitImperial) {
            disValue += requireContext.getString(R.string.miles)
        } else {
            disValue += requireContext.getString(R.string.km)
        }
        // The unit string is appended directly, and no separator is added here.
        binding.distance.setFirstText("$disValue")
    }

    /**
     * If preferences cannot be loaded, the same number is labelled in kilometres.
     */
    override fun onError(error: Throwable) {
        val requireContext = fragment.requireContext()
        val sb = DecimalFormat()
        sb.maximumFractionDigits = 1
        var disValue = sb.format(distanceKm).toString()
        disValue += requireContext.getString(R.string.km)
        binding.distance.setFirstText("$disValue")
    }
}
