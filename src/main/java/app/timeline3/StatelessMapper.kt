/*
 * Injectable class with no constructor parameters, fields or methods.
 */
package app.timeline3

import androidx.compose.runtime.internal.StabilityInferred

import javax.inject.Inject

@StabilityInferred(parameters = 1)
class StatelessMapper @Inject constructor()
