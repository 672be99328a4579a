/*
 * Binds one place suggestion to a view click, so every click hands that same suggestion to the
 * callback.
 */
package addmanual.hotel.nav

import android.view.View
import app.flight.model.PlaceSuggestion

internal class ForwardItemClickListener(private val item: PlaceSuggestion,
                               private val callback: (item: PlaceSuggestion) -> Unit)
    : (View) -> Unit {
    override fun invoke(v: View) {
        callback.invoke(item)
    }
}
