/*
 * Click listener bound to one row: each click asks the adapter to toggle that holder at the
 * position captured when the listener was made.
 */
package app.fenvovio

import android.view.View
import com.ixsatix.travel.mobileui.fenvovio.FenvoVioAdapter

class FenvoVioClickListener(
    private val adapter: FenvoVioAdapter,
    private val holder: FenvoVioAdapter.ItineraryViewHolder,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.toggleItem(holder, position)
    }
}
