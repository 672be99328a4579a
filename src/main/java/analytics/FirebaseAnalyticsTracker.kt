/*
 * Sends analytics to Firebase Analytics. Construction seeds the device_id property, the Firebase
 * user id and the merchant_id property from stored preferences. setUserProperty later replaces
 * both device values together. logEvent turns each event into one Firebase event named "event"
 * whose Bundle keys come from the injected mappers, and trackScreen forwards the screen name to
 * setCurrentScreen.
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
import app.extensions.toSnakeCase
import com.ixsatix.travel.enterprise.repository.sharedPreferences.PreferencesHelper
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale
import javax.inject.Inject

/**
 * FirebaseAnalytics provider
 *
 * @param firebaseAnalytics the provider instance
 */
class FirebaseAnalyticsTracker @Inject constructor(
        preferencesHelper: PreferencesHelper,
        val firebaseAnalytics: FirebaseAnalytics,
        val featureMapper: ScreenNames,
        val nameMapper: ActionTypeKeys,
        val engagementMapper: ActionTypeNames,
        val screenMapper: ScreenTypeNames,
        val originMapper: PlaceKeys,
        val formMapper: ComponentNames,
        val relationMapper: ItemTypeKeys,
        val supplierMapper: LoginProviderNames
) : AnalyticsTrackerApi {
    /**
     * Runs once per instance, so the device id doubles as the Firebase user id from the start.
     * Merchant id is lowercased with Locale.ROOT so the result does not depend on the device
     * language; a missing id passes null as the property value.
     */
    init {
        firebaseAnalytics.setUserProperty("device_id", preferencesHelper.deviceID)
        firebaseAnalytics.setUserId(preferencesHelper.deviceID)
        firebaseAnalytics.setUserProperty("merchant_id",
                preferencesHelper.userMerchantId?.lowercase(Locale.ROOT))
    }

    /**
     * The traveller id is stored as the traveller_id user property, not as the Firebase user id,
     * which stays the device id.
     */
    override fun setUserId(userId: String) {
        firebaseAnalytics.setUserProperty("traveller_id", userId)
    }

    /**
     * Sets both the device_id property and the Firebase user id to deviceId, overwriting what init
     * set from preferences.
     */
    override fun setUserProperty(deviceId: String) {
        firebaseAnalytics.setUserProperty("device_id", deviceId)
        firebaseAnalytics.setUserId(deviceId)
    }

    /**
     * Log Events on to Firebase
     * @param event the event to be logged by firebase
     */
    override fun logEvent(event: AnalyticsProviderEvent) {

        // Every event shares the name "event", so events differ only by these parameters. feature
        // and engagement are always put; other keys appear only when the event field and its
        // mapper result are non-null.
        val bundle = Bundle()
        bundle.putString("feature", featureMapper.screenName(event.feature))
        event.name?.let { nameMapper.actionTypeToKey(it) }?.let { bundle.putString("name", it) }
        bundle.putString("engagement", engagementMapper.actionName(event.engagement))
        event.relation?.let { relationMapper.itemTypeToKey(it) }?.let { bundle.putString("relation", it) }
        event.screen?.let { screenMapper.toScreenName(it) }?.let { bundle.putString("screen", it) }
        event.origin?.let { originMapper.placeToKey(it) }?.let { bundle.putString("origin", it) }
        // reference has no mapper; it is normalised with the toSnakeCase extension before being
        // stored.
        event.reference?.let { it.toSnakeCase() }?.let { bundle.putString("reference", it) }
        event.form?.let { formMapper.componentName(it) }?.let { bundle.putString("form", it) }
        event.supplier?.let { supplierMapper.toProviderName(it) }?.let { bundle.putString("supplier", it) }

        firebaseAnalytics.logEvent("event", bundle)
    }

    override fun trackScreen(activity: Activity, screen: String) {
        // A null class override lets Firebase record the activity's own class alongside the screen
        // name.
        firebaseAnalytics.setCurrentScreen(activity, screen, null)
    }
}
