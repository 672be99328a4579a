/*
 * Turns a dietary preference name given as text into the matching DietaryPreference value, as a
 * Mapper.
 */
package app.preference.mapping

import com.ixsatix.travel.enterprise.model.userPreferences.DietaryPreference
import javax.inject.Inject
import mapping2.Mapper

class DietaryPreferenceConverter @Inject constructor() : Mapper<String, DietaryPreference> {

    /**
     * Only the five exact strings match; a null or unlisted name returns null.
     */
    override fun map(type: String?): DietaryPreference? =
        when (type) {
            "Kosher" -> DietaryPreference.KOSHER
            "Healthy" -> DietaryPreference.HEALTHY
            "Halal" -> DietaryPreference.HALAL
            "VeganVegetarian" -> DietaryPreference.VEGANVEGETARIAN
            "GlutenFree" -> DietaryPreference.GLUTENFREE
            else -> null
        }

}
