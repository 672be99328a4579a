/*
 * Holds the loyalty programme list that the search presenter filters and shows.
 */
package synetor.search

import com.ixsatix.travel.enterprise.model.syneTor.SyneTorModel

data class SearchLoyaltyProgramPresentationModel(
        val syneTorList: List<SyneTorModel.LoyaltyProgramModel>
)
