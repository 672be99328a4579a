package base

import androidx.viewbinding.ViewBinding
import app.ui.base.BaseActivity

/** Screen built around a view pager whose content binding is [T]. */
abstract class PagerActivity<T : ViewBinding> : BaseActivity<T>()
