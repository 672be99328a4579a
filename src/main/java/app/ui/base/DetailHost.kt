package app.ui.base

import androidx.viewbinding.ViewBinding

/** Base of the trip item detail screens (train, trip, car rental, place...). */
abstract class DetailHost<T : ViewBinding> : BaseActivity<T>()
