/*
 * Callback with no arguments whose only job is to make the add-flight fragment refresh its error
 * placeholder.
 */
package app.ui.addflight

import com.ixsatix.travel.mobileui.addManual.flight.AddFlightFragment

internal class RefreshErrorPlaceholderAction(private val fragment: AddFlightFragment): () -> Unit {
    override fun invoke() {
        fragment.refreshErrorPlaceholder()
    }
}
