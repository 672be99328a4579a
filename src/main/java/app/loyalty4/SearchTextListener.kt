/*
 * Filters the presenter's programs by the current text and redraws the list through showSyneTor. A
 * null Editable becomes the string "null".
 */
package app.loyalty4

import android.text.Editable
import synetor.search.LoyaltyProgramSearchPresenter

internal class SearchTextListener(
    private val fragment: SearchLoyaltyProgramFragment
) : (Editable?) -> Unit {

    override fun invoke(newText: Editable?) {
        val presenter = fragment.searchLoyaltyProgramPresenter as LoyaltyProgramSearchPresenter
        val syneTor = presenter.filterSyneTor(newText.toString())
        (presenter.view as SearchLoyaltyProgramFragment).showSyneTor(syneTor)
    }
}
