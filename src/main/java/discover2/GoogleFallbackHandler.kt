/*
 * A throwable handler that ignores the error it receives and repeats the place fetch through the
 * Google provider. It reuses the coordinate, radius and section key it was built with.
 */
package discover2

import app.flight.model.HomeSection
import app.flight.model.CoordinatePresentationModel
import app.config.AppConfigurationModel.Features.Feature.Discover.DiscoverProvider

class GoogleFallbackHandler(
    private val presenter: DiscoverPresenter,
    private val provider: CoordinatePresentationModel,
    private val radius: Double,
    private val key: HomeSection
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        with(presenter) {
            fetchPlaces(
                source = DiscoverProvider.Google,
                provider = provider,
                radius = radius,
                key = key
            )
        }
    }

}
