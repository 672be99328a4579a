/*
 * Holds an injected Android Context and nothing else; it declares no methods.
 */
package app.timeline3

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import javax.inject.Inject

@StabilityInferred(parameters = 0)
class ResourceMapper @Inject constructor(
    val context: Context
)
