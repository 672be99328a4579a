/*
 * Converts an enterprise user model into the application user model. Fields are copied across, and
 * a home location is built only when one is present.
 */
package user.mapping

import app.models.HomeLocationApplicationModel
import app.models.UserApplicationModel
import com.ixsatix.travel.enterprise.model.UserModel
import javax.inject.Inject

class UserModelMapper @Inject constructor(
    private val dependencies: HomeLocationDependencies
) {

    fun mapUser(enterpriseModel: UserModel) =
        with(enterpriseModel) {
            UserApplicationModel(
                id = id,
                displayName = displayName,
                homeLocation = homeLocation?.let {
                    // A null home location stays null. Otherwise its coordinate goes through the
                    // injected coordinate mapper, while the city and country fields are copied
                    // unchanged.
                    HomeLocationApplicationModel(
                        city = it.city,
                        country = it.country,
                        countryCode = it.countryCode,
                        coordinate = dependencies.helper.toAppModel(it.coordinate)
                    )
                },
                merchantId = merchantId,
                roadmapAccessToken = roadmapAccessToken,
                adalAccessToken = adalAccessToken,
                email = email
            )
        }
}
