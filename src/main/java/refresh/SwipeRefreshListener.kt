package refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixsatix.travel.mobileui.syneTor.SyneTorFragment
import synetor.SyneTorPresenter

/**
 * Pull-to-refresh listener of a screen's list, chosen by kind (1: the loyalty membership list,
 * which reloads the memberships through the screen's presenter).
 */
class SwipeRefreshListener(private val host: Any, private val kind: Int) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        when (kind) {
            1 -> ((host as SyneTorFragment).presenter as SyneTorPresenter).loadSyneTor(null)
        }
    }
}
