/*
 * Filter predicate for the sync: true only when a suggestion's type is the Banner type, compared
 * by reference.
 */
package promotion

import com.ixsatix.travel.enterprise.model.suggestions.PriteTroEnterpriseModel
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroEnterpriseType

@Suppress("FunctionName")
internal object IsBannerSuggestion : (PriteTroEnterpriseModel) -> Boolean {

    override operator fun invoke(
        m: PriteTroEnterpriseModel
    ): Boolean {
        return m.type === PriteTroEnterpriseType.Banner
    }
}
