/*
 * Wraps an injected Android Context so consumers can receive it by injection.
 */
package app.places.presentation

import android.content.Context
import javax.inject.Inject

class AppContextHolder @Inject constructor(
    val context: Context
)
