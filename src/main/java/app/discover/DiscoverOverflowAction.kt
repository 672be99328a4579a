/*
 * Callback that closes the category overflow screen without a chosen category. It reaches the
 * activity through its presenter's view.
 */
package app.discover

import app.discover.overflow.DiscoverCategoryOverflowPresenter
import com.ixsatix.travel.mobileui.discover.filterOverflowScreen.DiscoverCategoryOverflowActivity
import com.ixsatix.travel.mobileui.discover.filterOverflowScreen.presenter

class DiscoverOverflowAction(
  private val activity: DiscoverCategoryOverflowActivity
) : () -> Unit {

  override fun invoke() {
    // Both casts throw ClassCastException if the presenter or its view is of another type.
    val presenter = activity.presenter as DiscoverCategoryOverflowPresenter
    val view = presenter.view as DiscoverCategoryOverflowActivity
    view.finishWithCategory(null)
  }
}
