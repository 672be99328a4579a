/*
 * Reacts to loaded user preferences. If an office country code is present, contacts for that
 * country load in the given language. If there is no office country, or loading the preferences
 * fails, the country picker is opened with true instead.
 */
package app.lorvalor

import app.contact.GetContactSuppliersUseCase
import app.userpreferences.UserPreferencesApplicationModel
import com.ixsatix.travel.mobileui.contact.multi.LorvaLorActivity
import observers.SingleObserver

class LorvaLorInitObserver(val presenter: LorvaLorPresenterImpl, val languageCode: String, val selectedId: Int?) :
    SingleObserver<UserPreferencesApplicationModel>() {

    override fun onSuccess(userPreferences: UserPreferencesApplicationModel) {
        presenter.run {
            // A null officeCountry or iso2Code makes the chain null, so the elvis branch opens the
            // picker; also returns the non-null code, so the picker is skipped once a load starts.
            userPreferences.officeCountry?.iso2Code
                    ?.also {
                        // The qualified this@LorvaLorInitObserver picks the observer's own
                        // languageCode and selectedId rather than the presenter's fields of the
                        // same names.
                        this.repository.execute(
                            ContactsLoadObserver(this, this@LorvaLorInitObserver.selectedId),
                            GetContactSuppliersUseCase.Params(this@LorvaLorInitObserver.languageCode, it)
                        )
                    } ?:
            (this.view as LorvaLorActivity).openCountryPicker(true)
        }
    }

    override fun onError(e: Throwable) {
        (presenter.view as LorvaLorActivity).openCountryPicker(true)
    }
}
