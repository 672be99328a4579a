/*
 * Callback that forwards to the presenter's onBackPressed, the same step RetryLambda takes.
 */
package app.priretro.nav

import app.priretro.PrireTroPresenter
import com.ixsatix.travel.mobileui.prireTro.PrireTroFragment

class RefreshLambda(
    val fragment: PrireTroFragment,
) : () -> Unit {
  override fun invoke() {
    (fragment.getTransportPresenter() as PrireTroPresenter).onBackPressed()
  }
}
