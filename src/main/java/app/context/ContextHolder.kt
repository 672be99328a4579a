/*
 * Holds an injected Android Context so other injected classes can reach it.
 */
package app.context

import android.content.Context
import javax.inject.Inject

class ContextHolder @Inject constructor(
    val context: Context
)
