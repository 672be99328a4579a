/*
 * Maps a batch of analytics events to Emburse analytics models and sends them in one remote call,
 * saving the batch locally if that call fails. Each event is dispatched by its runtime type.
 * Actionable, contextual tip and PriteTro events are checked for required ids, stamped with the
 * current time and given an event name. Message events go to the message mapper of the injected
 * component. Events that fail the checks, or are of any other type, are dropped.
 * EmburseAnalyticsSyncUseCase later reads the local repository back and resends what it finds.
 */
package analytics2

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.messages.analytics.MessageAnalyticsComponent
import app.usecase.base.CompletableUseCase
import analytics.model.ActionableApplicationModel
import analytics.ActionableEventType
import analytics.model.AnalyticsEvent
import analytics.model.ContextualTipApplicationModel
import analytics.ContextualTipEventType
import analytics.model.MessageApplicationModel
import analytics.MessageEventType
import analytics.model.PriteTroApplicationModel
import analytics.PriteTroEventType
import com.ixsatix.travel.enterprise.model.emburseAnalytics.EmburseAnalyticsActionableDataModel
import com.ixsatix.travel.enterprise.model.emburseAnalytics.EmburseAnalyticsContextualTipDataModel
import com.ixsatix.travel.enterprise.model.emburseAnalytics.EmburseAnalyticsModel
import com.ixsatix.travel.enterprise.model.emburseAnalytics.EmburseAnalyticsPriteTroDataModel
import com.ixsatix.travel.enterprise.repository.emburseAnalytics.EmburseAnalyticsLocalRepository
import com.ixsatix.travel.enterprise.repository.emburseAnalytics.EmburseAnalyticsRemoteRepository
import io.reactivex.Completable
import logging.Logger
import org.joda.time.DateTime
import javax.inject.Inject

class EmburseAnalyticsSendUseCase @Inject internal constructor(
        private val remoteRepository: EmburseAnalyticsRemoteRepository,
        private val localRepository: EmburseAnalyticsLocalRepository,
        private val mapper: MessageAnalyticsComponent,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : CompletableUseCase<List<AnalyticsEvent>>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseCompletable(params: List<AnalyticsEvent>?): Completable {
        val mappedEvents = ArrayList<EmburseAnalyticsModel>()
        params.orEmpty().forEach { entry ->
           val mappedEvent = when (entry) {
             is ActionableApplicationModel -> {
                // Only these three ids are required, and an empty string counts as missing. The
                // campaign id, position and count are passed through unchecked.
                if (entry.templateId.isNullOrEmpty() || entry.tripItemId.isNullOrEmpty() || entry.timelineItemType.isNullOrEmpty()) {
                    Logger.log("Emburse Analytics - wrong parameters for Actionable event")
                    null
                } else {
                    // The time is taken while the batch is mapped, not from the event, so every
                    // event in one call gets nearly the same timestamp.
                    val date = DateTime.now()
                    // The when has no else branch, so it is exhaustive. Adding a new
                    // ActionableEventType constant will not compile until it gets a name here.
                    val eventType = when (entry.eventType) {
                        // These strings are the event names the remote side receives. Changing one
                        // changes the reported event.
                        ActionableEventType.ACTION_CLICKED -> "Action Clicked On"
                        ActionableEventType.EXPANDED_SHOWN -> "Expanded Shown"
                        ActionableEventType.COLLAPSED_SHOWN -> "Collapsed Shown"
                        ActionableEventType.DELETED -> "Deleted"
                    }
                    EmburseAnalyticsActionableDataModel(date, eventType, entry.campaignId, entry.templateId, entry.tripItemId, entry.timelineItemType, entry.position, entry.numberOfMinovo)
                }
            }
    	    is ContextualTipApplicationModel -> {
                // These are the same three required fields as for minovo, with their own log
                // message.
                if (entry.templateId.isNullOrEmpty() || entry.tripItemId.isNullOrEmpty() || entry.timelineItemType.isNullOrEmpty()) {
                    Logger.log("Emburse Analytics - wrong parameters for ContextualTip event")
                    null
                } else {
                    val date = DateTime.now()
                    val eventType = when (entry.eventType) {
                        ContextualTipEventType.SHOWN -> "Shown"
                        ContextualTipEventType.TAPPED -> "Clicked"
                    }
                    EmburseAnalyticsContextualTipDataModel(date, eventType, entry.campaignId, entry.templateId, entry.tripItemId, entry.timelineItemType)
                }
            }
            is MessageApplicationModel -> {
                // Only MESSAGE_CENTER_OPENED is mapped without a template id. The six other
                // message events need a non-empty templateId and are dropped without a log line.
                when (entry.eventType) {
                    MessageEventType.MESSAGE_CENTER_OPENED -> mapper.messageMapper.toDataModel(entry)
                    MessageEventType.MARKED_AS_READ, MessageEventType.MARKED_AS_UNREAD, MessageEventType.MESSAGE_OPENED,
                    MessageEventType.ACTION_CLICKED, MessageEventType.SECONDARY_ACTION_CLICKED, MessageEventType.DELETED -> {
                        if (entry.templateId.isNullOrEmpty()) {
                            null
                        } else {
                            mapper.messageMapper.toDataModel(entry)
                        }
                    }
                }
            }
    	    is PriteTroApplicationModel -> {
	            // PriteTro events need four non-empty fields, including the reference position.
	            // The campaign id is not checked.
	            if (entry.templateId.isNullOrEmpty() || entry.tripId.isNullOrEmpty() || entry.referenceTimelineItemType.isNullOrEmpty() || entry.referenceRelativePosition.isNullOrEmpty()) {
		            Logger.log("Emburse Analytics - wrong parameters for PriteTro event")
		            null
	            } else {
		            val date = DateTime.now()
		            val eventType = when (entry.eventType) {
			            PriteTroEventType.DELETED -> "Deleted"
			            PriteTroEventType.SHOWN -> "Shown"
			            PriteTroEventType.PRIMARY_ACTION_CLICKED -> "Primary Action Clicked On"
			            PriteTroEventType.SECONDARY_ACTION_CLICKED -> "Secondary Action Clicked On"
		            }
	                EmburseAnalyticsPriteTroDataModel(date, eventType, entry.campaignId, entry.templateId, entry.tripId, entry.referenceTimelineItemType, entry.referenceRelativePosition)
	            }
	        }
            else -> null
        }
        	// Skipping nulls lets one malformed event be dropped while the rest of the batch is
        	// still sent.
        	if (mappedEvent != null) {
                mappedEvents.add(mappedEvent)
            }
        }
	    // If every event was filtered out, the use case completes without calling either
	    // repository.
	    if (mappedEvents.isEmpty()) return Completable.complete()
        // All mapped events go in one request. On error the whole list is saved, so a partly
        // accepted batch cannot be told apart from a failed one.
        val sendCompletable = remoteRepository.send(mappedEvents)
        // Events that could not be sent are kept locally for a later sync
	    return sendCompletable.onErrorResumeNext { localRepository.save(mappedEvents) }
    }
}
