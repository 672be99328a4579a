package analytics2

import app.messages.analytics.EmburseAnalyticsMapper
import app.messages.analytics.MessageAnalyticsComponent

/** The message-event mapper of the bundle (its emburseAnalyticsMapper), as EmburseAnalyticsSendUseCase names it. */
internal val MessageAnalyticsComponent.messageMapper: EmburseAnalyticsMapper
    get() = emburseAnalyticsMapper
