/*
 * Holds an injected Context in a private field and declares no members of its own.
 */
package app.timeline3

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class TimelineContextHolder @Inject constructor(
    private val context: Context
)
