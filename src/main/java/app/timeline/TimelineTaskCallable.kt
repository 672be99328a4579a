/*
 * Runs one of several storage or presenter operations chosen by an integer code, casting target
 * and argument to the types that branch needs; a mismatch throws ClassCastException from call.
 * Codes 1, 3 and 4 read the database during call and return a Single that already holds the value,
 * code 2 writes during call and returns a completed Completable, and code 0 converts and stores
 * timeline items and returns the converted list.
 */
package app.timeline

import io.reactivex.Single
import app.storage.ContextualTipsLocalDataStoreImpl
import app.storage.QuadeLinStore
import app.storage.SurveyLocalRepository
import app.storage.TripsLocalDatastoreImpl
import bs.Request
import com.ixsatix.travel.enterprise.model.ContextualTipEnterpriseModel
import com.ixsatix.travel.enterprise.model.promotion.QuadeLinEnterpriseModel
import cs.Response
import ds.Presenter
import java.util.Optional
import java.util.concurrent.Callable

class TimelineTaskCallable(
    private val type: Int,
    private val target: Any,
    private val argument: Any
) : Callable<Any> {

    override fun call(): Any {
        // Any code other than 0 to 4, negative ones included, goes to the Presenter branch.
        return when (type) {
            0 -> callTimelinePresenterSetTimelineItems(target as TimelinePresenter, argument as List<*>)
            1 -> callContextualTipsLocalDataStoreImplLatestTipsForTimelineId(target as ContextualTipsLocalDataStoreImpl, argument as String)
            2 -> callQuadeLinStoreSuccessHandler(target as QuadeLinStore, argument as QuadeLinEnterpriseModel)
            3 -> callSurveyLocalRepositorySurveyFor(target as SurveyLocalRepository, argument as String)
            4 -> callTripsLocalDatastoreImplUpdateCurrencyFor(target as TripsLocalDatastoreImpl, argument as String)
            else -> callPresenterCtor(target as Presenter, argument as Request)
        }
    }

    private fun callTimelinePresenterSetTimelineItems(receiver: TimelinePresenter, currentTripItemList: List<*>): Any {
        // Conversion happens first; setTimelineItems receives the converted list, and that same
        // list is returned as the call result.
        val timelineItems = receiver.toTimelineItems(currentTripItemList as List<TimelineEntity>)
        receiver.setTimelineItems(timelineItems)
        return timelineItems
    }

    private fun callContextualTipsLocalDataStoreImplLatestTipsForTimelineId(receiver: ContextualTipsLocalDataStoreImpl, timelineItemId: String): Any {
        // A null DAO result becomes an empty list, and mapNotNull drops any model the mapper turns
        // into null, so the Single always holds a non-null list.
        return Single.just(
            receiver.database.dao().getContextualTips(timelineItemId)?.mapNotNull { model -> receiver.mapper.mapSafe(model)}
                ?: emptyList<ContextualTipEnterpriseModel>()
        )
    }

    private fun callQuadeLinStoreSuccessHandler(receiver: QuadeLinStore, promotion: QuadeLinEnterpriseModel): Any {
        val entity = receiver.mapper.map(promotion)
        // The insert runs synchronously inside call; the returned Completable is already complete
        // and does no further work.
        receiver.database.dao().insert(listOf(entity))
        return io.reactivex.Completable.complete()
    }

    private fun callSurveyLocalRepositorySurveyFor(receiver: SurveyLocalRepository, surveyId: String): Any {
        // Optional.ofNullable turns a missing survey into Optional.empty, because Single.just
        // rejects null.
        return Single.just(
            Optional.ofNullable(receiver.database.dao().getSurvey(surveyId)))
    }

    private fun callTripsLocalDatastoreImplUpdateCurrencyFor(receiver: TripsLocalDatastoreImpl, uid: String): Any {
        // The trip item is read and mapped while call runs; the Single only wraps the mapped
        // value.
        return Single.just(
            receiver.tripItemMapper.map(
                receiver.tripsDatabase.dao().getTripItem(uid)
            )
        )
    }

    /**
     * The Response cast, request.result() and response.update all run before the throw, so their
     * side effects happen even though this branch never returns normally.
     */
    private fun callPresenterCtor(receiver: Presenter, request: Request): Any {
        val response = request.result() as Response
        response.update(null, null, null, true)
        LinkedHashMap<Any, Any>()
        // This path always ends in a NullPointerException
        throw NullPointerException()
    }
}
