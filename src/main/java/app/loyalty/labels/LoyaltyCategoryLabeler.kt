/*
 * Maps each LoyaltyProgramCategoryType to its localized display name, read through the injected
 * Context's resources.
 */
package app.loyalty.labels

import android.content.Context
import com.emburse.allianz.travel.R
import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramCategoryType
import javax.inject.Inject

class LoyaltyCategoryLabeler @Inject constructor(
    private val context: Context
) {
    /**
     * This when has no else, so a new category value will not compile until it gets a string here.
     */
    fun getCategoryLabel(category: LoyaltyProgramCategoryType) = when(category) {
        LoyaltyProgramCategoryType.Airline -> context.resources.getString(R.string.Airline)
        LoyaltyProgramCategoryType.Hotel -> context.resources.getString(R.string.Hotel)
        LoyaltyProgramCategoryType.RentalCar -> context.resources.getString(R.string.RentalCar)
        LoyaltyProgramCategoryType.Other -> context.resources.getString(R.string.Other)
    }
}
