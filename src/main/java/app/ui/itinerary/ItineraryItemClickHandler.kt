/*
 * Click callback that forwards the clicked view to the route model's onClickListener.
 */
package app.ui.itinerary

import android.view.View
import priretro.PrireTroRouteViewModel

class ItineraryItemClickHandler(
    private val model: PrireTroRouteViewModel
) : (View) -> Unit {
    override fun invoke(view: View) {
        model.onClickListener(view)
    }
}
