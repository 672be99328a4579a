/*
 * Builds AnalyticsProviderEvent values: a subclass supplies feature and location, may override
 * owner or screen, and create or createEvent combine these with the caller's action, engagement
 * and form.
 */
package app.events4

import app.analytics.AnalyticsProviderEvent

abstract class EventBuilder<M, E> {

    /**
     * The feature defaults to the builder's own; origin becomes the event's form, and no label is
     * passed, so reference stays null.
     */
    fun create(feature: AnalyticsProviderEvent.Feature = this.feature,
               name: AnalyticsProviderEvent.Action,
               engagement: AnalyticsProviderEvent.Engagement,
               origin: AnalyticsProviderEvent.Form.Radio? = null
    ): AnalyticsProviderEvent {

        return createEvent(feature, name, engagement, origin)
    }

    abstract val feature: AnalyticsProviderEvent.Feature

    /**
     * Falls back to screen, which is null unless overridden.
     */
    open val owner: AnalyticsProviderEvent.Screen? get() = screen

    /** Some builders name the owner screen "screen". */
    open val screen: AnalyticsProviderEvent.Screen? get() = null

    abstract val location: AnalyticsProviderEvent.Relation?

    fun createEvent(feature: AnalyticsProviderEvent.Feature, name: AnalyticsProviderEvent.Action, engagement: AnalyticsProviderEvent.Engagement, form: AnalyticsProviderEvent.Form?, label: String? = null): AnalyticsProviderEvent {
        return AnalyticsProviderEvent(
            feature = feature,
            name = name,
            engagement = engagement,
            screen = owner,
            relation = location,
            form = form,
            reference = label
        )
    }
}
