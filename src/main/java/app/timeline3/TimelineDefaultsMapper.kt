/*
 * An injectable class with an empty constructor and no members or state.
 */
package app.timeline3

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject

@StabilityInferred(parameters = 1)
class TimelineDefaultsMapper @Inject constructor()
