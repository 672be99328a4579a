/*
 * Translates each Cuisine value into an analytics custom action labelled with a fixed lowercase
 * string. The constructor takes no dependencies, so the injector can create it directly. The when
 * has no else branch and returns a value, so it must be exhaustive over Cuisine. Adding a constant
 * therefore fails to compile until it gets a label here.
 */
package app.mapping2

import app.analytics.AnalyticsProviderEvent
import com.ixsatix.travel.enterprise.model.userPreferences.Cuisine
import javax.inject.Inject

class CuisineMapper @Inject constructor() {

    fun mapCuisine(cuisine: Cuisine): AnalyticsProviderEvent.Action.CustomAction =
        when (cuisine) {
            Cuisine.ASIAN -> AnalyticsProviderEvent.Action.CustomAction("asian")
            Cuisine.BURGER -> AnalyticsProviderEvent.Action.CustomAction("burger")
            Cuisine.CHINESE -> AnalyticsProviderEvent.Action.CustomAction("chinese")
            Cuisine.FRENCH -> AnalyticsProviderEvent.Action.CustomAction("french")
            // Constant names that join two words gain an underscore in the label, e.g.
            // GREEKMEDITERRANEAN becomes greek_mediterranean.
            Cuisine.GREEKMEDITERRANEAN -> AnalyticsProviderEvent.Action.CustomAction("greek_mediterranean")
            Cuisine.INDIAN -> AnalyticsProviderEvent.Action.CustomAction("indian")
            Cuisine.ITALIAN -> AnalyticsProviderEvent.Action.CustomAction("italian")
            Cuisine.KOREAN -> AnalyticsProviderEvent.Action.CustomAction("korean")
            Cuisine.MEXICAN -> AnalyticsProviderEvent.Action.CustomAction("mexican")
            Cuisine.PERSIAN -> AnalyticsProviderEvent.Action.CustomAction("persian")
            Cuisine.PIZZA -> AnalyticsProviderEvent.Action.CustomAction("pizza")
            Cuisine.SALADS -> AnalyticsProviderEvent.Action.CustomAction("salads")
            Cuisine.SANDWICHES -> AnalyticsProviderEvent.Action.CustomAction("sandwiches")
            // SEAFOOD is split as sea_food. Any analytics query on this event must match that
            // exact spelling.
            Cuisine.SEAFOOD -> AnalyticsProviderEvent.Action.CustomAction("sea_food")
            Cuisine.STEAK -> AnalyticsProviderEvent.Action.CustomAction("steak")
            Cuisine.SUSHI -> AnalyticsProviderEvent.Action.CustomAction("sushi")
            Cuisine.TAPAS -> AnalyticsProviderEvent.Action.CustomAction("tapas")
            Cuisine.THAI -> AnalyticsProviderEvent.Action.CustomAction("thai")
            Cuisine.VIETNAMESE -> AnalyticsProviderEvent.Action.CustomAction("vietnamese")
        }
}
