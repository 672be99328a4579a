/*
 * Injectable wrapper that exposes one Android Context as a public property.
 */
package app.schedule.category

import android.content.Context
import javax.inject.Inject

class ContextHolder @Inject constructor(val context: Context)
