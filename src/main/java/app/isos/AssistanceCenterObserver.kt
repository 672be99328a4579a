/*
 * Fills the contact screen with an assistance center each time one is emitted, wires the call and
 * settings buttons to it, and closes the loading dialog. On error it opens the center list
 * instead.
 */
package app.isos

import android.text.TextUtils
import androidx.core.view.isVisible
import com.emburse.allianz.travel.R
import com.ixsatix.travel.contact.isos.ContactIsosAssistanceActivity
import com.ixsatix.travel.data.isos.AssistanceCenter

class AssistanceCenterObserver(private val activity: ContactIsosAssistanceActivity) : io.reactivex.Observer<Any> {

    override fun onSubscribe(disposable: io.reactivex.disposables.Disposable) {

    }

    override fun onNext(`object`: Any) {
        val assistanceCenter = `object` as AssistanceCenter
        // Each emission appends the center name on a new line after the text already shown, rather
        // than replacing it.
        activity.binding.assistanceCenterText.text = "${activity.binding.assistanceCenterText.text}\n${assistanceCenter.assistanceCenter}"

        activity.binding.phoneNumberText.text = assistanceCenter.phoneNumber
        val membershipCode: String = activity.getString(R.string.assistanceCenterMembershipCode)
        // The membership fields are only ever made visible here, never hidden, when the string
        // resource is non-empty.
        if (!TextUtils.isEmpty(membershipCode)) {
            activity.binding.membershipCodeText.text = membershipCode
            activity.binding.membershipCodeText.isVisible = true
            activity.binding.membershipCodeLabel.isVisible = true
        }

        activity.binding.callButton.setOnClickListener(CenterClickListener(0, assistanceCenter, activity))
        activity.binding.settingsButton.setOnClickListener(SettingsClickListener(activity, 0))

        // The dialog reference is cleared after dismissing, so a later emission does not dismiss
        // it again.
        if (activity.loadingDialog != null) {
            activity.loadingDialog?.dismiss()
            activity.loadingDialog = null
        }
    }

    override fun onError(e: Throwable) = activity.openAssistanceCenterList(true)

    override fun onComplete() {

    }
}
