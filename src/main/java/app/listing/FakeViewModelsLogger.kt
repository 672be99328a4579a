package app.listing

import android.view.View
import qv.a_2

/**
 * A function object so it can be passed wherever a (View) -> Unit is expected.
 */
object FakeViewModelsLogger : (View) -> Unit {
  override fun invoke(v: View) {
    a_2.d("custom").a("getFakeViewModels: $v")
  }
}
