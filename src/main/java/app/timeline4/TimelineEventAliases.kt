package app.timeline4

/** Top-level names some screens import for these TimelineEvent families. */
typealias AnalyticsEvent = TimelineEvent.AnalyticsEvent
typealias ActionableEvent = TimelineEvent.ActionableEvent
