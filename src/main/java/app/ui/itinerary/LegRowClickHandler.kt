/*
 * Click callback running the segment model's action; ignores the view and a null action.
 */
package app.ui.itinerary

import android.view.View
import priretro.PrireTroSegmentViewModel

class LegRowClickHandler(
    private val model: PrireTroSegmentViewModel
) : (View) -> Unit {
    override fun invoke(view: View) {
        model.action?.invoke()
    }
}
