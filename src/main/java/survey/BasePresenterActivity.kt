package survey

import androidx.viewbinding.ViewBinding
import app.analytics3.TripNavigationListener
import app.ui.base.BaseActivity
import javax.inject.Inject

/** Survey question screen base. */
abstract class BasePresenterActivity : BaseActivity<ViewBinding>() {

    @Inject
    lateinit var eventTracker: TripNavigationListener
}
