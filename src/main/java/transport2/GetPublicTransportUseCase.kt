package transport2

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.mapper2.CoordinateMapper
import app.model.CoordinateApplicationModel
import app.transport.PublicTransportApplicationModel as PublicTransportModel
import app.transport.mapping.PublicTransportMapper
import app.usecase.base.ObservableUseCase
import com.ixsatix.travel.enterprise.model.PublicTransportEnterpriseModel
import com.ixsatix.travel.enterprise.model.TransportRegionPreferenceEnterpriseModel
import com.ixsatix.travel.enterprise.model.VehicleEnterpriseType
import com.ixsatix.travel.enterprise.model.orderSum
import com.ixsatix.travel.enterprise.repository.transport.PublicTransportOptionsRepository
import java.util.Optional
import javax.inject.Inject
import io.reactivex.Observable
import io.reactivex.Single

class GetPublicTransportUseCase @Inject constructor(private val transportRepository: PublicTransportOptionsRepository,
                                                    private val modelMapper: PublicTransportMapper,
                                                    private val coordinateMapper: CoordinateMapper,
                                                    threadExecutor: ThreadExecutor,
                                                    postExecutionThread: PostExecutionThread)
    : ObservableUseCase<List<PublicTransportModel>, GetPublicTransportUseCase.Params>(threadExecutor, postExecutionThread) {

    private val `transports$` = arrayListOf<PublicTransportModel>()

    override fun buildUseCaseObservable(params: Params?): Observable<List<PublicTransportModel>> {

        return if (params == null) {
            Observable.error(Throwable("GetPublicTransportUseCase: null params"))
        } else {
            `transports$`.clear()
            val coordinate = params.toCoordinate.let(coordinateMapper::toEnterpriseModel)

            val latestPreferences = transportRepository
                .getLatestPreferences(coordinate)
                .onErrorResumeNext(Single.just(Optional.empty<TransportRegionPreferenceEnterpriseModel>()))

            val latestTransports = latestPreferences
                .flatMapObservable {
                    getLatestTransportOptions(it, params)
                }

            latestTransports
        }
    }

    private fun getLatestTransportOptions(preferences: Optional<TransportRegionPreferenceEnterpriseModel>,
                                          params: Params): Observable<List<PublicTransportModel>> {

        val commonVehicleEnterpriseTypes = setOf(
            VehicleEnterpriseType.BUS,
            VehicleEnterpriseType.BICYCLE,
            VehicleEnterpriseType.FERRY,
            VehicleEnterpriseType.UBER)

        val filteredTypesWithPreferences = if (preferences.isPresent) {
            val vTypes = preferences.get().transportPreferences.filter { tp ->
                tp.exclude == true
            }.map { tp ->
                tp.type
            }

            val commonTypes = vTypes.filter { te ->
                commonVehicleEnterpriseTypes.contains(te)
            }
            params.disabledVehicleTypes.plus(commonTypes.distinct())
        } else null

        return transportRepository.getLatest(
            fromName = params.fromName,
            fromCoordinate = params.fromCoordinate.let(coordinateMapper::toEnterpriseModel),
            toName = params.toName,
            toCoordinate = params.toCoordinate.let(coordinateMapper::toEnterpriseModel),
            currencyCode = params.currencyCode,
            vehicleTypes = filteredTypesWithPreferences
        )
            .map { transportOptions ->
                if (preferences.isPresent) {
                    val preference = preferences.get()

                    val disabledVehicleTypes = params.disabledVehicleTypes
                    val excludeTypes = preference.transportPreferences.filter { tp ->
                        tp.exclude == true
                    }.map { tp ->
                        tp.type
                    }
                    val allExcludedTypes = excludeTypes.plus(disabledVehicleTypes.distinct())

                    val preferenceTypes = preference.transportPreferences.filter { tp ->
                        tp.preferred == true
                    }.map { tp ->
                        tp.type
                    }

                    val options = transportOptions.filter { it.segments.none { s -> allExcludedTypes.contains(s.vehicle) } }
                    options.forEach {
                        it.order = orderSum(it, preference)

                        it.segments.forEach { s ->
                            s.preferred = preferenceTypes.contains(s.vehicle)
                        }
                    }

                    val transports = options.sortedWith(OrderComparator())
                        .map(modelMapper::toApplicationModel)
                    `transports$`.addAll(transports)
                    ArrayList(`transports$`)
                } else {
                    val transports = transportOptions.filter {
                        it.segments.none { segment: PublicTransportEnterpriseModel.Segment ->
                            params.disabledVehicleTypes.contains(segment.vehicle)
                        }
                    }.map(modelMapper::toApplicationModel)
                    `transports$`.addAll(transports)
                    ArrayList(`transports$`)
                }
            }

    }

    data class Params(val fromName: String, val fromCoordinate: CoordinateApplicationModel,
                      val toName: String, val toCoordinate: CoordinateApplicationModel,
                      val currencyCode: String, val disabledVehicleTypes: List<VehicleEnterpriseType>) {
    }
}
