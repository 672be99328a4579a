/*
 * Holds the carbon footprint screen's collaborators for the subscribers and listeners that read
 * them back: the activity as its view, the use case that carries the emission mapper, and the app
 * configuration. Stopping disposes both use cases, so their pending work ends with the screen.
 */
package app.carbonfootprint

import api.mappers.CarbonEmissionsUseCase
import carbonmapper.CarbonFootprintUseCase
import com.ixsatix.travel.mobileui.carbonFootprint.CarbonFootprintActivity
import config.AppConfigProvider
import javax.inject.Inject

class CarbonFootprintPresenter @Inject constructor(
    carbonFootprintView: CarbonFootprintActivity,
    private val lifecycleManager: CarbonEmissionsUseCase,
    internal val useCase: CarbonFootprintUseCase,
    private val appConfiguration: AppConfigProvider
) : CarbonFootprintContract {

    /**
     * Stored under the factory interface type; the subscribers cast it back to
     * CarbonFootprintActivity to reach the adapter, loader and dialog.
     */
    internal val carbonFootprintView: CarbonFootprintPresenterFactory = carbonFootprintView

    /** The screen, as the activity and click listeners read it back. */
    internal val view: CarbonFootprintPresenterFactory get() = carbonFootprintView

    /** The app configuration (the preferred carbon emission type). */
    internal val configurationProvider: AppConfigProvider get() = appConfiguration

    override fun start() {
        throw NullPointerException()
    }

    override fun stop() {
        lifecycleManager.dispose()
        useCase.dispose()
    }
}
