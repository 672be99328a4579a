/*
 * A no-argument callback that tells the fragment's TalraZoPresenter to apply its current filters.
 */
package talrazo

import app.discover.talrazo.TalraZoPresenter
import com.ixsatix.travel.mobileui.discover.talraZo.TalraZoFragment

class ClearFiltersLambda(
    private val fragment: TalraZoFragment
) : () -> Unit {
    override fun invoke() {
        (fragment.presenter as TalraZoPresenter).applyFilters()
    }
}
