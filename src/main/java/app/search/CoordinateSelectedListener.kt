/*
 * Turns a view click into a callback with the suggestion captured at construction and ignores the
 * clicked view.
 */
package app.search

import android.view.View
import app.flight.model.PlaceSuggestion

internal class CoordinateSelectedListener(private val item: PlaceSuggestion, private val callback: (PlaceSuggestion) -> Unit) : (View) -> Unit {
    override fun invoke(view: View) {
        callback(item)
    }
}
