package common

import android.content.Context
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.push.notifications.AirshipNotificationProvider

/**
 * Builds the notifications of incoming pushes. It uses the application icon as the small icon
 * unless Airship's config names one.
 */
class CustomAirshipNotificationProvider(context: Context, configOptions: AirshipConfigOptions) :
    AirshipNotificationProvider(context, configOptions)
