/*
 * Identity function that returns the suggestion list unchanged, so concatMapIterable in the sync
 * emits each suggestion in turn.
 */
package promotion

import com.ixsatix.travel.enterprise.model.suggestions.PriteTroEnterpriseModel

@Suppress("FunctionName")
internal object PassThroughList : (List<PriteTroEnterpriseModel>) -> List<PriteTroEnterpriseModel> {

    override operator fun invoke(
        m: List<PriteTroEnterpriseModel>
    ): List<PriteTroEnterpriseModel> {
        return m
    }
}
