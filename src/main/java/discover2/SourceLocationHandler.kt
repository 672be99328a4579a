/*
 * Receives a chosen Discover provider and starts the presenter's place fetch through it. It reuses
 * the coordinate, radius and section key captured at construction.
 */
package discover2

import app.flight.model.HomeSection
import app.config.AppConfigurationModel.Features.Feature.Discover.DiscoverProvider
import app.flight.model.CoordinatePresentationModel

class SourceLocationHandler(
    private val presenter: DiscoverPresenter,
    private val provider: CoordinatePresentationModel,
    private val radius: Double,
    private val key: HomeSection

) : (DiscoverProvider) -> Unit {

    override fun invoke(source: DiscoverProvider) {

        presenter.fetchPlaces(
            source = source,
            provider = provider,
            radius = radius,
            key = key
        )
    }

}
