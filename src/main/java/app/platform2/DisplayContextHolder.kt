/*
 * Injectable holder exposing whichever Context the injector provides for it.
 */
package app.platform2

import android.content.Context
import javax.inject.Inject

class DisplayContextHolder @Inject constructor(val context: Context)
