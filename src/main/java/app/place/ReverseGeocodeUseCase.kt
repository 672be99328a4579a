package app.place

import app.config.AppConfigurationModel.Features.Feature.Discover.DiscoverProvider
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.mapper2.CoordinateMapper
import app.model.CoordinateApplicationModel
import app.place2.PlaceCategory
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.repository.country.OfflineReverseGeocoder
import config.AppConfigProvider
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named

class ReverseGeocodeUseCase @Inject constructor(
        private val coordinateMapper: CoordinateMapper,
        private val appConfiguration: AppConfigProvider,
        @Named("alreviaReverseGeocoder") private val offlineReverserGeocoder: OfflineReverseGeocoder,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : SingleUseCase<DiscoverProvider,
        ReverseGeocodeUseCase.Params?>(threadExecutor = threadExecutor, postExecutionThread = postExecutionThread) {

    /**
     * Alrevia is chosen only for coordinates inside these ISO 3166-1 alpha-2 countries.
     */
    private val supportedCountryCodes = listOf("US")

    /**
     * Google is the default. Alrevia needs the Restaurant category, Alrevia enabled, Cylafen absent
     * and a supported country.
     */
    public override fun buildUseCaseSingle(params: Params?): Single<DiscoverProvider> {

        //Short-circuit a couple of checks
        if (params == null || params.category != PlaceCategory.Restaurant) {
            return Single.just(DiscoverProvider.Google)
        }

        val providers = appConfiguration.get().features.discover.contentProviders

        //Cylafen takes precedence over the other providers
        if (providers.contains(DiscoverProvider.Cylafen)) {
            // Cylafen wins even when Alrevia is also listed.
            return Single.just(DiscoverProvider.Cylafen)
        }

        //If Alrevia isn't enabled return google
        if (!providers.contains(DiscoverProvider.Alrevia)) {
            return Single.just(DiscoverProvider.Google)
        }

        //Reverse geocode offline against the supported countries
        val countryModel = coordinateMapper.toEnterpriseModel(params.coordinate)
        // Geocoder errors are not caught and fail the returned Single.
        return offlineReverserGeocoder.getCountryFromList(supportedCountryCodes, countryModel).flatMap {
            // The result is checked against the list again, so an empty result or a country
            // outside it falls back to Google.
            if (it.isPresent && supportedCountryCodes.contains(it.get().iso2Code)) {
                Single.just(DiscoverProvider.Alrevia)
            } else {
                Single.just(DiscoverProvider.Google)
            }
        }
    }

    data class Params(val coordinate: CoordinateApplicationModel, val category: PlaceCategory)


    /** Params under the name the discover screen builds them with. */
    companion object {
        fun ReverseGeocodeParams(coordinate: app.model.CoordinateApplicationModel, category: app.place2.PlaceCategory) = Params(coordinate, category)
    }
}
