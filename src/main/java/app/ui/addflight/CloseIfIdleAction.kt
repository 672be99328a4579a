/*
 * Callback with no arguments that asks the add-flight presenter, cast to AddFlightPresenterImpl,
 * to close if idle.
 */
package app.ui.addflight

import app.addflight.AddFlightPresenterImpl
import com.ixsatix.travel.mobileui.addManual.flight.AddFlightFragment

internal class CloseIfIdleAction(private val fragment: AddFlightFragment): () -> Unit {
    override fun invoke() {
        (fragment.presenter as AddFlightPresenterImpl).closeIfIdle()
    }
}
