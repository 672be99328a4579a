/*
 * Rebuilds hotel reminder notifications from the last known suggestions. The remove call on the
 * notification repository must complete before the suggestions are read. Then each AddHotel
 * suggestion whose id maps to a future date in the id repository gets a notification, with its
 * place name, scheduled at that date. All of these schedules run merged as one Completable.
 * CompletableUseCase runs the work with the given executor and post-execution thread.
 */
package app.suggestions2

import io.reactivex.Completable
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.CompletableUseCase
import com.ixsatix.travel.enterprise.model.NotificationEnterpriseModel
import com.ixsatix.travel.enterprise.model.NotificationEnterpriseModel.Kind
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroAddHotelEnterpriseModel
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroEnterpriseModel
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroEnterpriseType
import com.ixsatix.travel.enterprise.repository.ids.IdRepository
import com.ixsatix.travel.enterprise.repository.notification.NotificationRepository
import com.ixsatix.travel.enterprise.repository.suggestions.SuggestionsRepository
import javax.inject.Inject

class HotelNotificationsUseCase @Inject constructor(
    val idRepository: IdRepository,
    val suggestionsRepository: SuggestionsRepository,
    val notificationRepository: NotificationRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<Unit>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseCompletable(params: Unit?) = notificationRepository
        .remove(Kind.AddHotel("")) // clears earlier hotel reminders before scheduling them again
        .andThen(
            suggestionsRepository.getLastKnown().flatMapCompletable { suggestions: List<PriteTroEnterpriseModel> ->
                val completables = ArrayList<Completable>()
                suggestions
                    .filter { it.type == PriteTroEnterpriseType.AddHotel }
                    .forEach {
                        // The cast requires every AddHotel-typed suggestion to be the add-hotel
                        // model; any other object throws, and the Completable fails.
                        val suggestion = it as PriteTroAddHotelEnterpriseModel
                        val date = idRepository.getDate(it.id)
                        // A missing date or one already past is skipped, so a suggestion dated
                        // yesterday gets no reminder.
                        if (date != null && date.isAfterNow) {
                            val notification = NotificationEnterpriseModel(
                                Kind.AddHotel(suggestion.placeName),
                                date
                            )
                            completables.add(notificationRepository.schedule(notification))
                        }
                    }
                // With no qualifying suggestions the list is empty, and merging it completes at
                // once rather than failing.
                Completable.merge(completables)
            }
        )
}
