/*
 * Translates remote dietary keys into the DietaryPreference enum, returning null for keys it does
 * not recognise.
 */
package mappers

import com.ixsatix.travel.enterprise.model.userPreferences.DietaryPreference
import mapping2.Mapper
import javax.inject.Inject

class DietaryPreferenceRemoteMapper @Inject constructor() : Mapper<String, DietaryPreference> {

    /**
     * The keys must match exactly, including hyphens and case.
     */
    override fun map(remoteModel: String) = when(remoteModel) {
        "vegan-vegetarian" -> DietaryPreference.VEGANVEGETARIAN
        "kosher" -> DietaryPreference.KOSHER
        "halal" -> DietaryPreference.HALAL
        "healthy" -> DietaryPreference.HEALTHY
        "gluten-free" -> DietaryPreference.GLUTENFREE
        else -> null
    }
}
