/*
 * Lets trackers that hold an injected mapper instance call the mapping as if it were a member.
 * Each extension ignores its receiver and forwards its argument to the companion function of the
 * same name, so every instance gives the same result.
 */
package analytics

import app.analytics.AnalyticsProviderEvent
import app.analytics.names.ActionTypeKeys
import app.analytics.names.ActionTypeNames
import app.analytics.names.ComponentNames
import app.analytics.names.ItemTypeKeys
import app.analytics.names.LoginProviderNames
import app.analytics.names.PlaceKeys
import app.analytics.names.ScreenNames
import app.analytics.names.ScreenTypeNames

// The name mappers keep their functions in companion objects; the trackers call them on the
// injected instances.
internal fun ScreenNames.screenName(type: AnalyticsProviderEvent.Feature) = ScreenNames.screenName(type)
internal fun ActionTypeKeys.actionTypeToKey(type: AnalyticsProviderEvent.Action) = ActionTypeKeys.actionTypeToKey(type)
internal fun ActionTypeNames.actionName(type: AnalyticsProviderEvent.Engagement) = ActionTypeNames.actionName(type)
internal fun ItemTypeKeys.itemTypeToKey(type: AnalyticsProviderEvent.Relation) = ItemTypeKeys.itemTypeToKey(type)
internal fun ScreenTypeNames.toScreenName(screen: AnalyticsProviderEvent.Screen) = ScreenTypeNames.toScreenName(screen)
internal fun PlaceKeys.placeToKey(place: AnalyticsProviderEvent.Origin) = PlaceKeys.placeToKey(place)
internal fun ComponentNames.componentName(form: AnalyticsProviderEvent.Form) = ComponentNames.componentName(form)
/**
 * As in the lines above, the receiver only selects the call: its state is never read, and the
 * companion function alone decides the result.
 */
internal fun LoginProviderNames.toProviderName(supplier: AnalyticsProviderEvent.Supplier) = LoginProviderNames.toProviderName(supplier)
