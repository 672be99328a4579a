package app.country

import app.executor.PostExecutionThread
import app.usecase.base.BaseUseCase
import com.ixsatix.travel.enterprise.model.CountryModel
import com.ixsatix.travel.enterprise.repository.country.OfflineReverseGeocoder
import java.util.Optional
import javax.inject.Inject
import javax.inject.Named

/**
 * The "universalReverseGeocoder" qualifier selects a different geocoder binding than the
 * "alreviaReverseGeocoder" one used by ReverseGeocodeUseCase.
 */
class ReverseGeocodeCountryUseCase @Inject constructor(
    @Named("universalReverseGeocoder") internal val offlineReverserGeocoder: OfflineReverseGeocoder,
    postExecutionThread: PostExecutionThread
) : BaseUseCase<Optional<CountryModel>, Any>(postExecutionThread)

/** The geocoder the assistance screens look the country up with (the use case's own one). */
val ReverseGeocodeCountryUseCase.countryRepository: OfflineReverseGeocoder
    get() = offlineReverserGeocoder
