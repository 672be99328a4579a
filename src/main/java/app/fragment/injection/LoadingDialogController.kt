/*
 * Keeps one loading dialog per controller. show builds a MessageDialogFragment with a spinning
 * icon only while dialog is null. dismiss clears it, and so does a user cancel through
 * DialogDismissListener, which also finishes the activity.
 */
package app.fragment.injection

import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.appcompat.app.AppCompatActivity
import com.emburse.allianz.travel.R
import javax.inject.Inject

class LoadingDialogController @Inject constructor() {

    var dialog: MessageDialogFragment? = null

    fun show(activity: AppCompatActivity) {
        val message = activity.getString(R.string.Loading)
        // A repeated show while a dialog exists does nothing.
        if (dialog == null) {
            val loadingIcon = activity.resources.getDrawable(R.drawable.loading_icon, null)
            // One full turn about the icon's centre (pivot at half its own width and height),
            // linear, repeating forever, one turn per 5000 ms.
            val animation = RotateAnimation(
                0.0F,
                360.0F,
                Animation.RELATIVE_TO_SELF,
                0.5F,
                Animation.RELATIVE_TO_SELF,
                0.5F
            )
            animation.interpolator = LinearInterpolator()
            animation.repeatCount = Animation.INFINITE
            animation.duration = 5000

            dialog = MessageDialogFragment.MessageDialogFactory.newInstance(message, null, null, null).apply {
                iconDrawable = loadingIcon!!
            }
            dialog?.animation = animation
            dialog?.onCancelListener = DialogDismissListener(activity, this)
            dialog?.show(activity, null)
        }
    }

    fun dismiss() {
        dialog?.dismiss()
        // Cleared even when dialog was already null, so the next show always creates a new one.
        dialog = null
    }
}
