/*
 * Function object that finds the assistance center for a country, reading the activity's loaded
 * centers at call time. The String argument is ignored; only the model's iso3Code is used.
 */
package app.isos

import android.text.TextUtils
import com.ixsatix.travel.contact.isos.ContactIsosAssistanceActivity
import com.ixsatix.travel.data.isos.AssistanceCenter
import com.ixsatix.travel.enterprise.model.CountryModel

class AssistanceCenterFinder(private val activity: ContactIsosAssistanceActivity, private val model: CountryModel) : (String) -> AssistanceCenter? {

    override fun invoke(it: String): AssistanceCenter? {
        val countryCode = model.iso3Code
        val centers = activity.assistanceCenters
        if (TextUtils.isEmpty(countryCode) || centers == null) {
            return null
        }

        val assistanceCenters = centers.assistanceCenters ?: return null

        // Exact, case-sensitive match: "FRA" finds a center whose countryIsoCode is "FRA" but not
        // "fra". The first match wins, and no match gives null.
        return assistanceCenters.firstOrNull { it.countryIsoCode == countryCode }
    }
}
