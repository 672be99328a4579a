/*
 * Returns its list unchanged, so concatMapIterable can flatten a list of suggestions into single
 * suggestions in their original order.
 */
package app.zenrovio

import com.ixsatix.travel.enterprise.model.suggestions.PriteTroEnterpriseModel

object IdentityListMapper {
    fun map(input: List<PriteTroEnterpriseModel>): List<PriteTroEnterpriseModel> {
        return input
    }
}
