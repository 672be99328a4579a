package app.navigation3

import androidx.viewbinding.ViewBinding
import app.ui.base.DetailHost

/** Base of the car service detail screen. */
abstract class BaseDetailActivity : DetailHost<ViewBinding>()
