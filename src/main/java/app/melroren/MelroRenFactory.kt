/*
 * Injectable holder that exposes the Context it receives through its injected constructor.
 */
package app.melroren

import android.content.Context
import javax.inject.Inject

class MelroRenFactory @Inject constructor(
    val context: Context
)
