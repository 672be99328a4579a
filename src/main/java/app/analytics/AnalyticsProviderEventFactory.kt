package app.analytics

import app.analytics.AnalyticsProviderEvent.Action
import app.analytics.AnalyticsProviderEvent.Engagement
import app.analytics.AnalyticsProviderEvent.Feature
import app.analytics.AnalyticsProviderEvent.Form
import app.analytics.AnalyticsProviderEvent.Origin
import app.analytics.AnalyticsProviderEvent.Relation
import app.analytics.AnalyticsProviderEvent.Screen
import app.analytics.AnalyticsProviderEvent.Supplier

/**
 * Builds an AnalyticsProviderEvent from the argument names the mappers use besides the class's own
 * (action/eventType for name; eng/type/context for engagement; owner for screen; location for
 * relation or origin; source/state for origin; property for form; extra5/entityId/description/
 * searchResult/text for reference). The constructor is chosen whenever its own names fit; this runs
 * only for the other spellings. Plain strings are wrapped in the Custom variant of their slot.
 */
fun AnalyticsProviderEvent(
    feature: Any? = null,
    name: Any? = null,
    engagement: Any? = null,
    screen: Any? = null,
    origin: Any? = null,
    form: Form? = null,
    relation: Any? = null,
    supplier: Supplier? = null,
    reference: Any? = null,
    action: Any? = null,
    eventType: Any? = null,
    eng: Any? = null,
    type: Any? = null,
    context: Any? = null,
    owner: Any? = null,
    location: Any? = null,
    source: Any? = null,
    state: Any? = null,
    property: Form? = null,
    extra5: Any? = null,
    entityId: Any? = null,
    description: Any? = null,
    searchResult: Any? = null,
    text: Any? = null
): AnalyticsProviderEvent {
    val slots = listOf(feature, name, engagement, screen, origin, relation, action, eventType, eng, type, context, owner, location, source, state)
    val engagementValue = slots.firstNotNullOfOrNull { it as? Engagement }
        ?: (engagement ?: eng ?: type)?.let { Engagement.Custom(it.toString()) }
        ?: Engagement.Impression
    val referenceValue = listOf(reference, extra5, entityId, description, searchResult, text, context as? String)
        .firstOrNull { it != null }?.toString()
    return AnalyticsProviderEvent(
        feature = feature as? Feature ?: feature?.let { Feature.Custom(it.toString()) } ?: Feature.Custom(""),
        name = (name ?: action ?: eventType).let { it as? Action ?: it?.let { v -> Action.Custom(v.toString()) } },
        engagement = engagementValue,
        screen = (screen ?: owner).let { it as? Screen ?: it?.let { v -> Screen.Custom(v.toString()) } },
        origin = slots.firstNotNullOfOrNull { it as? Origin },
        form = form ?: property,
        relation = (relation ?: location) as? Relation,
        supplier = supplier,
        reference = referenceValue
    )
}
