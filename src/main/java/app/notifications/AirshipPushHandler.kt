package app.notifications

import android.content.Context
import android.content.Intent
import app.messages.ReadPushNotificationUseCase
import app.usecase.base.ErrorLoggingCompletableObserver
import com.ixsatix.travel.AppCustomization
import com.ixsatix.travel.SplashActivity
import com.urbanairship.push.NotificationActionButtonInfo
import com.urbanairship.push.NotificationInfo
import com.urbanairship.push.NotificationListener
import com.urbanairship.push.PushListener
import com.urbanairship.push.PushMessage
import logging.Logger
import org.json.JSONObject

/**
 * The app's push and notification listener (registered by airship.AirshipReadyCallback). Opening
 * a push notification marks its message read (ReadPushNotificationUseCase: the stored copy, and the
 * backend through ReadPushNotificationWorker) and starts
 * the app through the splash screen; when the push carries a deep link, Airship opens it through
 * common.AirshipDeepLinkListener and the splash screen leaves navigation to it.
 */
class AirshipPushHandler(private val context: Context) : PushListener, NotificationListener {

    override fun onPushReceived(message: PushMessage, notificationPosted: Boolean) {
        Logger.log("Push received: ${message.sendId}, notification posted: $notificationPosted")
    }

    override fun onNotificationPosted(notificationInfo: NotificationInfo) {
        Logger.log("Push notification posted: ${notificationInfo.notificationId}")
    }

    override fun onNotificationOpened(notificationInfo: NotificationInfo): Boolean {
        val message = notificationInfo.message
        message.getExtra(NOTIFICATION_ID)?.let { notificationId ->
            (context as AppCustomization).readPushNotificationUseCase
                .execute(ErrorLoggingCompletableObserver(), ReadPushNotificationUseCase.Params(notificationId))
        }

        val intent = Intent(context, SplashActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra(FROM_NOTIFICATION_WITH_DEEP_LINK, hasDeepLink(message))
        context.startActivity(intent)
        return true
    }

    override fun onNotificationForegroundAction(
        notificationInfo: NotificationInfo,
        actionButtonInfo: NotificationActionButtonInfo
    ): Boolean = false

    override fun onNotificationBackgroundAction(
        notificationInfo: NotificationInfo,
        actionButtonInfo: NotificationActionButtonInfo
    ) {
    }

    override fun onNotificationDismissed(notificationInfo: NotificationInfo) {}

    /** Airship puts a push's actions in a JSON object; a deep link is its "^d" action. */
    private fun hasDeepLink(message: PushMessage): Boolean {
        val actions = message.getExtra(ACTIONS) ?: return false
        return try {
            JSONObject(actions).let { it.has("^d") || it.has("deep_link_action") }
        } catch (e: Exception) {
            false
        }
    }

    companion object {
        const val NOTIFICATION_ID = "notificationId"
        const val ACTIONS = "com.urbanairship.actions"
        const val FROM_NOTIFICATION_WITH_DEEP_LINK = "isFromNotificationWithDeepLink"
    }
}
