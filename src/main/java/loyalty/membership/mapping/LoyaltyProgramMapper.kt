package loyalty.membership.mapping

import app.loyalty5.SyneTorResponse
import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramCategoryType
import com.ixsatix.travel.enterprise.model.syneTor.SyneTorModel
import javax.inject.Inject

/** The loyalty program catalogue (SyneTor) by category, as the backend lists it. */
class LoyaltyProgramMapper @Inject constructor() {

    fun map(response: SyneTorResponse): List<SyneTorModel> = response.categories.map { category ->
        SyneTorModel(
            toCategory(category.name),
            category.syneTor.map { SyneTorModel.LoyaltyProgramModel(it.id, it.name, it.company) }
        )
    }

    companion object {
        /** A category name of the backend ("Airline", "hotel", ...); an unknown or missing one is Other. */
        fun toCategory(name: String?): LoyaltyProgramCategoryType =
            LoyaltyProgramCategoryType.values().firstOrNull { it.name.equals(name, ignoreCase = true) }
                ?: LoyaltyProgramCategoryType.Other
    }
}
