package address.ui

import app.binding.SpinnerRowBinding
import com.ixsatix.travel.enterprise.repository.sharedPreferences.PreferencesHelper

/** The address dialog's binding (dialog_address.xml): the decompiled SpinnerRowBinding, same views in the same order. */
typealias DialogAddressBinding = SpinnerRowBinding

val SpinnerRowBinding.addressTextView get() = textView1
val SpinnerRowBinding.contentLayout get() = constraintLayout
val SpinnerRowBinding.doneButton get() = textView2
val SpinnerRowBinding.expandMapButton get() = imageView
val SpinnerRowBinding.languageSelectionGroup get() = group
val SpinnerRowBinding.languageSpinner get() = spinner
val SpinnerRowBinding.titleTextView get() = textView3

/** The saved address language (PreferencesHelper.taxiLangugeCode). */
internal fun PreferencesHelper.getTaxiLangugeCode(): String? = taxiLangugeCode

/** dp to pixels for this context's display (DensityUtils). */
internal fun android.content.Context.toPixels(dp: Float): Float = app.util2.dpToPx(this, dp)

fun com.ixsatix.travel.mobileui.views.spinner.StatefulSpinner.setSpinnerStateListener(
    listener: com.ixsatix.travel.mobileui.views.spinner.StatefulSpinner.SpinnerStateListener?
) {
    spinnerStateListener = listener
}
