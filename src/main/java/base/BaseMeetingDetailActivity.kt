package base

import androidx.viewbinding.ViewBinding
import app.ui.base.BaseActivity

/** Base of the meeting detail screen. */
abstract class BaseMeetingDetailActivity : BaseActivity<ViewBinding>() {

    fun viewBinding(): ViewBinding = binding
}
