package tripedit

import androidx.viewbinding.ViewBinding

/** The app's screen base ([app.ui.base.BaseActivity]) for screens whose content binding type is not fixed. */
abstract class BaseActivity : app.ui.base.BaseActivity<ViewBinding>()
