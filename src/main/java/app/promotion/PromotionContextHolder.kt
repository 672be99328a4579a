/*
 * Holds an injected Android Context so dependents can reach it through one injectable object.
 */
package app.promotion

import android.content.Context

import javax.inject.Inject

class PromotionContextHolder @Inject constructor(
    val context: Context
)
