/*
 * Turns a JSON payload from WorkManager input data into a posted system notification. doWork reads
 * the "notification" string, decodes it with Gson into a NotificationViewModel, builds a
 * NotificationCompat notification from its icons, text, channel and tap intent, and posts it
 * through NotificationManager before reporting success.
 */
package com.ixsatix.travel.mobileui.notification

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.icons.DrawableUtils
import com.ixsatix.travel.mobileui.notification.model.NotificationViewModel
import com.google.gson.Gson

class NotifyWorker(
    val context: Context,
    params: WorkerParameters
) : Worker(context, params) {

    override fun doWork(): Result {
        val notificationJson = inputData.getString("notification")
        // When the key is absent, notificationJson is null, the let is skipped and no model is
        // decoded.
        val notificationViewModel = notificationJson?.let { Gson().fromJson(it, NotificationViewModel::class.java) }
        var notification: Notification? = null

        if (notificationViewModel != null) {
            // bigIcon is a drawable resource id; it is turned into a Bitmap because setLargeIcon
            // is given one here.
            val image = context.resources.getDrawable(notificationViewModel.bigIcon)
            val largeIcon = DrawableUtils.toBitmap(image)

            // On Android 8.0 and later the channel id must match a channel already created for the
            // notification to appear.
            val builder = NotificationCompat.Builder(context, notificationViewModel.channel)
                .setSmallIcon(notificationViewModel.smallIcon)
                .setStyle(NotificationCompat.BigTextStyle().bigText(notificationViewModel.body))
                .setContentTitle(notificationViewModel.title)
                .setLargeIcon(largeIcon)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(
                    PendingIntent.getActivity(
                        context,
                        System.currentTimeMillis().toInt(),
                        notificationViewModel.intent,
                        PendingIntent.FLAG_IMMUTABLE
                    )
                )

            notification = builder.build()
        }

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The notification id is also time-based, so a new notification sits beside earlier ones
        // rather than replacing them; two posted in the same millisecond share an id and the
        // second replaces the first.
        notificationManager.notify(System.currentTimeMillis().toInt(), notification)

        return Result.success()
    }
}
