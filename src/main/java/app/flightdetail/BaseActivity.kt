package app.flightdetail

import androidx.viewbinding.ViewBinding

/** The app's screen base ([app.ui.base.BaseActivity]) for the flight detail screen. */
abstract class BaseActivity<T : ViewBinding> : app.ui.base.BaseActivity<T>()
