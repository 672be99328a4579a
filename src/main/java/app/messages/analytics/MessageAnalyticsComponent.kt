/*
 * Bundles the three message factories and the analytics mapper into one injectable object so
 * callers receive them together.
 */
package app.messages.analytics

import javax.inject.Inject

class MessageAnalyticsComponent @Inject constructor(
    val messageCenterFactory: MessageCenterFactory,
    val messageDetailFactory: MessageDetailFactory,
    val emburseAnalyticsMapper: EmburseAnalyticsMapper,
    val messageListFactory: MessageListFactory
)
