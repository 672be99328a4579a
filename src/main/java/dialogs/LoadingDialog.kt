package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.emburse.allianz.travel.R
import javax.inject.Inject

/**
 * The blocking "Loading…" dialog of a screen. show() does nothing while one is shown; hide()
 * dismisses it, also after the state was saved.
 */
class LoadingDialog @Inject constructor() {

    /** The dialog now shown, or null. */
    var fragment: DialogFragment? = null

    fun show(activity: FragmentActivity) {
        if (fragment != null || activity.isFinishing) return
        fragment = LoadingDialogFragment().also {
            it.isCancelable = false
            it.showNow(activity.supportFragmentManager, TAG)
        }
    }

    fun hide() {
        fragment?.dismissAllowingStateLoss()
        fragment = null
    }

    class LoadingDialogFragment : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            app.ui.LoadingDialog(requireContext(), getString(R.string.Loading))
    }

    companion object {
        const val TAG = "LoadingDialog"
    }
}
