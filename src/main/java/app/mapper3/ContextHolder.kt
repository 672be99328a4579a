/*
 * Holds an injected Android Context for classes that receive it.
 */
package app.mapper3

import android.content.Context
import javax.inject.Inject

class ContextHolder @Inject constructor(val context: Context)
