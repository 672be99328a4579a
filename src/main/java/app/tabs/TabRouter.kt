/*
 * Injectable class that only holds the Android Context passed to it.
 */
package app.tabs

import android.content.Context
import javax.inject.Inject

class TabRouter @Inject constructor(
    val context: Context
)
