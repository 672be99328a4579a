/*
 * Contract for receiving a result code together with its result Intent.
 */
package app.actionsheet

import android.content.Intent

interface ActionSheetResultCallback {
    fun onResult(resultCode: Int, data: Intent)
}
