package airship

import app.notifications.AirshipPushHandler
import com.ixsatix.travel.AppCustomization
import com.urbanairship.UAirship
import common.AirshipDeepLinkListener
import common.CustomAirshipNotificationProvider

/**
 * Passed to UAirship.takeOff by AppCustomization: once Airship is ready, pushes are shown through
 * the app's notification provider, user notifications are turned on, deep links from pushes go
 * to the app's deep-link handler and the app's push and notification listeners are registered.
 */
class AirshipReadyCallback(private val appCustomization: AppCustomization) : UAirship.OnReadyCallback {

    override fun onAirshipReady(airship: UAirship) {
        airship.pushManager.setNotificationProvider(
            CustomAirshipNotificationProvider(appCustomization, airship.airshipConfigOptions)
        )
        airship.pushManager.userNotificationsEnabled = true
        airship.setDeepLinkListener(AirshipDeepLinkListener())

        val pushHandler = AirshipPushHandler(appCustomization)
        airship.pushManager.addPushListener(pushHandler)
        airship.pushManager.setNotificationListener(pushHandler)
    }
}
