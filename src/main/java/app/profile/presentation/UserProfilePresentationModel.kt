/*
 * Carries a user's profile for display in one data class whose properties are all mutable. The
 * cuisine and dietary preference lists are never null, while the name and locations may be.
 */
package app.profile.presentation

import com.ixsatix.travel.enterprise.model.userPreferences.Cuisine
import com.ixsatix.travel.enterprise.model.userPreferences.DietaryPreference
import app.model.CountryApplicationModel
import java.util.Currency

data class UserProfilePresentationModel(
    var displayName: String?,
    var currency: Currency,
    var homeLocation: String?,
    var officeLocation: CountryApplicationModel?,
    var localisedOfficeCountryName:String?,
    var cuisines : List<Cuisine>,
    var dietaryPreferences : List<DietaryPreference>
)
