/*
 * Turns a dietary preference label from the remote place data into the DietaryPreference enum by
 * exact match, or null for any unlisted label.
 */
package zennevio

import com.ixsatix.travel.enterprise.model.userPreferences.DietaryPreference
import com.ixsatix.travel.enterprise.model.userPreferences.DietaryPreference.*
import javax.inject.Inject
import mapping2.Mapper

internal class DietaryPreferenceMapper @Inject constructor() : Mapper<String, DietaryPreference> {

    /**
     * Combined labels must match whole, so "Vegan" alone maps to null.
     */
    override fun map(remoteModel: String): DietaryPreference? = when (remoteModel) {
        "Kosher" -> KOSHER
        "Healthy" -> HEALTHY
        "Gluten-free" -> GLUTENFREE
        "Halal" -> HALAL
        "Vegan/Vegetarian" -> VEGANVEGETARIAN
        else -> null
    }
}
