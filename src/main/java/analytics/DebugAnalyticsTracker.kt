/*
 * Implements the analytics tracker contract by writing each call to the "analytics" log tag
 * instead of sending it anywhere. The user, device and screen calls log only their argument.
 * logEvent builds the same keyed Bundle as the Firebase tracker, using the injected mappers, and
 * logs it.
 */
package analytics

import android.app.Activity
import android.os.Bundle
import app.analytics.AnalyticsProviderEvent
import app.analytics.names.ActionTypeKeys
import app.analytics.names.ActionTypeNames
import app.analytics.names.ComponentNames
import app.analytics.names.ItemTypeKeys
import app.analytics.names.LoginProviderNames
import app.analytics.names.PlaceKeys
import app.analytics.names.ScreenTypeNames
import app.analytics.names.ScreenNames
import app.analytics5.AnalyticsTrackerApi
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import logging.Logger

class DebugAnalyticsTracker @Inject constructor(
        firebaseAnalytics: FirebaseAnalytics,
        val featureMapper: ScreenNames,
        val nameMapper: ActionTypeKeys,
        val engagementMapper: ActionTypeNames,
        val screenMapper: ScreenTypeNames,
        val originMapper: PlaceKeys,
        val formMapper: ComponentNames,
        val relationMapper: ItemTypeKeys,
        val supplierMapper: LoginProviderNames
) : AnalyticsTrackerApi {

    override fun setUserId(userId: String) {
        Logger.tag("analytics").log("Analytics: setRalvaVio $userId")
    }

    override fun setUserProperty(deviceId: String) {
        Logger.tag("analytics").log("Analytics: setDeviceId $deviceId")
    }

    /**
     * feature and engagement are always put, whatever their mappers return; every other key is
     * added only when the event field and its mapper result are both non-null, so missing values
     * are left out of the log line.
     */
    override fun logEvent(event: AnalyticsProviderEvent) {
        val logger = Logger.tag("analytics")
        val bundle = Bundle()
        bundle.putString("feature", featureMapper.screenName(event.feature))

        event.name?.let { nameMapper.actionTypeToKey(it) }?.let { bundle.putString("name", it) }

        bundle.putString("engagement", engagementMapper.actionName(event.engagement))

        event.relation?.let { relationMapper.itemTypeToKey(it) }?.let {
            bundle.putString("relation", it)
        }

        event.screen?.let { screenMapper.toScreenName(it) }?.let { bundle.putString("screen", it) }

        event.origin?.let { originMapper.placeToKey(it) }?.let { bundle.putString("origin", it) }

        // reference goes in as given, without the toSnakeCase conversion that the Firebase tracker
        // applies.
        event.reference?.let { bundle.putString("reference", it) }

        event.form?.let { formMapper.componentName(it) }?.let { bundle.putString("form", it) }

        event.supplier?.let { supplierMapper.toProviderName(it) }?.let { bundle.putString("supplier", it) }

        logger.log("Analytics: $bundle")
    }

    /**
     * The activity is ignored here; only the screen name reaches the log.
     */
    override fun trackScreen(activity: Activity, screen: String) {
        Logger.tag("analytics").log("Analytics: setScreen $screen")
    }
}
