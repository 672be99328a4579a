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
     * Stored as the factory interface; subscribers cast it back to CarbonFootprintActivity.
     */
    internal val carbonFootprintView: CarbonFootprintPresenterFactory = carbonFootprintView

    override fun start() {
        throw NullPointerException()
    }

    /**
     * Disposes the emissions use case when the presenter stops.
     */
    override fun stop() {
        lifecycleManager.dispose()
    }
}
