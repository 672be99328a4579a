/*
 * Turns a nullable Cuisine into a localized display label read from the app's string resources. It
 * returns null when no cuisine is set, so callers can show the result or skip it directly.
 */
package app.mapper3

import android.content.Context
import com.emburse.allianz.travel.R
import com.ixsatix.travel.enterprise.model.userPreferences.Cuisine
import javax.inject.Inject

/**
 * Reads strings through the injected Context, so the labels follow that Context's resource
 * configuration.
 */
class CuisineLabelMapper @Inject constructor(private val context: Context) {

    /**
     * The when is used as a value and has no else branch, so every Cuisine constant needs its own
     * case here. Adding a constant to the type stops this from compiling until it is mapped.
     */
    fun toLabel(cuisine: Cuisine?): String? {
        return when (cuisine) {
            Cuisine.ASIAN -> context.resources.getString(R.string.Asian)
            Cuisine.BURGER -> context.resources.getString(R.string.Burger)
            Cuisine.CHINESE -> context.resources.getString(R.string.Chinese)
            Cuisine.FRENCH -> context.resources.getString(R.string.French)
            Cuisine.GREEKMEDITERRANEAN -> context.resources.getString(R.string.GreekMediterranean)
            Cuisine.INDIAN -> context.resources.getString(R.string.Indian)
            Cuisine.ITALIAN -> context.resources.getString(R.string.Italian)
            Cuisine.KOREAN -> context.resources.getString(R.string.Korean)
            Cuisine.MEXICAN -> context.resources.getString(R.string.Mexican)
            Cuisine.PERSIAN -> context.resources.getString(R.string.Persian)
            Cuisine.PIZZA -> context.resources.getString(R.string.Pizza)
            Cuisine.SALADS -> context.resources.getString(R.string.Salads)
            Cuisine.SANDWICHES -> context.resources.getString(R.string.Sandwiches)
            Cuisine.SEAFOOD -> context.resources.getString(R.string.Seafood)
            Cuisine.STEAK -> context.resources.getString(R.string.Steak)
            Cuisine.SUSHI -> context.resources.getString(R.string.Sushi)
            Cuisine.TAPAS -> context.resources.getString(R.string.Tapas)
            Cuisine.THAI -> context.resources.getString(R.string.Thai)
            Cuisine.VIETNAMESE -> context.resources.getString(R.string.Vietnamese)
            // A missing cuisine yields null, not a placeholder string.
            null -> null
        }
    }
}
