package carbonmapper

import api.mappers.CarbonEmissionsUseCase
import app.carbon.footprint.CarbonFootprintApplicationModel
import app.mapper.TravelerMapper
import io.reactivex.observers.DisposableSingleObserver
import javax.inject.Inject

/**
 * The carbon footprint screen's loading step: the past year's emissions (CarbonEmissionsUseCase)
 * and the mapper that turns each category into its presentation model.
 */
class CarbonFootprintUseCase @Inject constructor(
    private val emissions: CarbonEmissionsUseCase,
    val emissionMapper: TravelerMapper
) {
    fun execute(observer: DisposableSingleObserver<CarbonFootprintApplicationModel>, params: Void?) =
        emissions.execute(observer, params)

    fun dispose() = emissions.dispose()
}
