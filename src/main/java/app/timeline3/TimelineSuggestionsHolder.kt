/*
 * Holds a constructor-injected Context and four field-injected mapper references, the same mapper
 * types the check-in slice mapper uses. Reading any of them before injection throws
 * UninitializedPropertyAccessException.
 */
package app.timeline3

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class TimelineSuggestionsHolder @Inject constructor(
    val context: Context
) {

    @Inject
    lateinit var actionableMapper: TimelineItemActionableMapper

    @Inject
    lateinit var actionsMapper: ActionMenuMapper

    @Inject
    lateinit var contextualTipMapper: ContextualTipMapper

    @Inject
    lateinit var priteTroViewModelMapper: PlaceCardMapper
}
