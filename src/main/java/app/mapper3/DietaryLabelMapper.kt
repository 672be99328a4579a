/*
 * Maps a nullable DietaryPreference to its localized label from string resources, and returns null
 * when no preference is given.
 */
package app.mapper3

import android.content.Context
import com.emburse.allianz.travel.R
import com.ixsatix.travel.enterprise.model.userPreferences.DietaryPreference
import javax.inject.Inject

class DietaryLabelMapper @Inject constructor(private val context: Context) {

    /**
     * There is no else branch, so each DietaryPreference value must have a case here. New values
     * fail compilation until they are mapped.
     */
    fun toLabel(dietaryPreference: DietaryPreference?): String? {
        return when (dietaryPreference) {
            DietaryPreference.GLUTENFREE -> context.resources.getString(R.string.GlutenFree)
            DietaryPreference.HALAL -> context.resources.getString(R.string.Halal)
            DietaryPreference.HEALTHY -> context.resources.getString(R.string.Healthy)
            DietaryPreference.KOSHER -> context.resources.getString(R.string.Kosher)
            DietaryPreference.VEGANVEGETARIAN -> context.resources.getString(R.string.VeganVegetarian)
            null -> null
        }
    }
}
