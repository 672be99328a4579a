/*
 * Returns its input list unchanged; it is the mapper that lets concatMapIterable emit a list's
 * elements one at a time.
 */
package app.zenrovio

import com.ixsatix.travel.enterprise.model.suggestions.PriteTroEnterpriseModel

object ListIdentityFunction : (List<PriteTroEnterpriseModel>) -> List<PriteTroEnterpriseModel> {
    override fun invoke(input: List<PriteTroEnterpriseModel>): List<PriteTroEnterpriseModel> = input
}
