package app.contact2

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.lorvalor.ContactsReloadCompletable
import app.lorvalor.LorvaLorPresenterImpl
import app.model.CountryApplicationModel
import com.ixsatix.travel.mobileui.contact.multi.LorvaLorActivity

/**
 * Result of the office country picker opened by the contact overview ([kind] 1). A picked country
 * becomes the user's office country, and the contacts are reloaded for it
 * ([ContactsReloadCompletable]; a failed save shows the error dialog only when the picker was
 * forced because no country was known). Leaving that forced picker without a country closes the
 * screen, which has nothing to show without one.
 */
class CountryPickerResultCallback(private val activity: LorvaLorActivity, private val kind: Int) :
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val data = result.data
        val code = data?.getStringExtra("country_code_result")
        if (result.resultCode == Activity.RESULT_OK && code != null) {
            val presenter = activity.lorvaLorPresenter as LorvaLorPresenterImpl
            val country = CountryApplicationModel(code, data.getStringExtra("country_name_result").orEmpty())
            presenter.tracker.execute(ContactsReloadCompletable(presenter, country, activity.isPickingCountry), country)
        } else if (activity.isPickingCountry) {
            activity.finish()
        }
    }
}
