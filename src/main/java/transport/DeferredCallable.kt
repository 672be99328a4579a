/*
 * Runs one of three blocking jobs when called: the integer kind picks the job, and the owner and
 * two arguments are cast to the types that job needs. UberTransportRepository passes kind 0 to
 * Observable.defer, so its price-estimate request runs at subscription rather than at
 * construction. Every cast here is unchecked until call() runs, so a mismatched owner or argument
 * fails only then, with a ClassCastException.
 */
package transport

import app.storage.CustomPlacesLocalDatastoreImpl
import app.storage.PromotionLocalDataStoreImpl
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseCategory
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseModel
import com.ixsatix.travel.storage.mapper.PlaceMapper
import com.uber.sdk.rides.client.model.PriceEstimatesResponse
import io.reactivex.Observable
import io.reactivex.Single
import java.io.IOException
import java.util.concurrent.Callable

/**
 * Deferred work shared by several data sources; [kind] selects it:
 * 0 fetches Uber price estimates, 1 stores custom places, anything else loads a promotion.
 */
class DeferredCallable(
    val owner: Any?,
    val firstArg: Any?,
    val secondArg: Any?,
    val kind: Int
) : Callable<Any> {

    override fun call(): Any {
        return when (kind) {
            0 -> {
                val repository = owner as UberTransportRepository
                val fromCoordinate = firstArg as CoordinateEnterpriseModel
                val toCoordinate = secondArg as CoordinateEnterpriseModel
                // execute() sends the request synchronously on whichever thread invokes call(),
                // and the response body is wrapped as the single emitted item.
                try {
                    Observable.just(
                        repository.ridesService.getPriceEstimates(
                            fromCoordinate.latitude.toFloat(),
                            fromCoordinate.longitude.toFloat(),
                            toCoordinate.latitude.toFloat(),
                            toCoordinate.longitude.toFloat()
                        ).execute().body()
                    )
                } catch (e: IOException) {
                    // A network IOException is returned as an error Observable instead of being
                    // thrown; other exceptions escape call(), and defer also delivers those
                    // downstream as errors.
                    Observable.error<PriceEstimatesResponse>(e)
                }
            }
            1 -> {
                val datastore = owner as CustomPlacesLocalDatastoreImpl
                val places = firstArg as List<*>
                val category = secondArg as PlaceEnterpriseCategory.CustomCategory
                val placeDao = datastore.customPlaceDatabase.placeDao()
                // Each place is paired with the category id and converted by the datastore's
                // mapper, and the whole mapped list, copied into an ArrayList, is written in one
                // insertPlaces call.
                placeDao.insertPlaces(ArrayList(places.map { place ->
                    val params = PlaceMapper.Params(category.id, place as PlaceEnterpriseModel)
                    datastore.customPlaceMapper.toStorage(params)
                }))
                // The insert has already finished synchronously; Unit only gives this branch a
                // value for the Any result.
                Unit
            }
            else -> {
                val datastore = owner as PromotionLocalDataStoreImpl
                val templateId = firstArg as String
                val contentId = secondArg as String
                // The promotion query runs right here inside call(), not when the returned Single
                // is subscribed; Single.just only wraps the value already read.
                Single.just(datastore.database.promotionDao().getPromotion(templateId, contentId))
            }
        }
    }
}
