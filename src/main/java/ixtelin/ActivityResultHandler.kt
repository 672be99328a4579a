/*
 * Accepts any activity result and ignores it, doing nothing.
 */
package ixtelin

import androidx.activity.result.ActivityResult

object ActivityResultHandler: (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) = Unit
}
