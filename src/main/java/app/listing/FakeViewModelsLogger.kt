/*
 * Callback that writes each view it receives to the debug log under the tag custom.
 */
package app.listing

import android.view.View
import logging.Logger

object FakeViewModelsLogger : (View) -> Unit {
  override fun invoke(v: View) {
    Logger.tag("custom").d("getFakeViewModels: $v")
  }
}
