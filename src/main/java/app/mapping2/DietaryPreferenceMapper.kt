/*
 * Maps each DietaryPreference to an analytics custom action with a lowercase label. Joined
 * constant names are split with an underscore, e.g. GLUTENFREE becomes gluten_free and
 * VEGANVEGETARIAN becomes vegan_vegetarian. The exhaustive when means a new preference must get a
 * label here before the code compiles.
 */
package app.mapping2

import app.analytics.AnalyticsProviderEvent
import com.ixsatix.travel.enterprise.model.userPreferences.DietaryPreference
import javax.inject.Inject

class DietaryPreferenceMapper @Inject constructor() {

    fun mapDietaryPreference(dietaryPreference: DietaryPreference): AnalyticsProviderEvent.Action.CustomAction =
        when (dietaryPreference) {
            DietaryPreference.GLUTENFREE -> AnalyticsProviderEvent.Action.CustomAction("gluten_free")
            DietaryPreference.HALAL -> AnalyticsProviderEvent.Action.CustomAction("halal")
            DietaryPreference.HEALTHY -> AnalyticsProviderEvent.Action.CustomAction("healthy")
            DietaryPreference.KOSHER -> AnalyticsProviderEvent.Action.CustomAction("kosher")
            DietaryPreference.VEGANVEGETARIAN -> AnalyticsProviderEvent.Action.CustomAction("vegan_vegetarian")
        }
}
