/*
 * Injectable wrapper that holds an Android Context received through its constructor.
 */
package app.travel.context

import android.content.Context
import javax.inject.Inject

class ContextProvider @Inject constructor(private val context: Context)
