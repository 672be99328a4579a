/*
 * Runs once a prior completable step finishes, then reloads the contact suppliers for the given
 * country with the presenter's language and preselected id and hands them to ContactsLoadObserver.
 * On error, the generic dialog that finishes the activity is shown only when showErrorDialog is
 * true; otherwise the error is dropped silently.
 */
package app.lorvalor

import app.contact.GetContactSuppliersUseCase
import app.contact2.ActivityFinishCallback
import app.model.CountryApplicationModel
import com.ixsatix.travel.mobileui.contact.multi.LorvaLorActivity
import observers.CompletableObserver

class ContactsReloadCompletable(val presenter: LorvaLorPresenterImpl, val contactInfo: CountryApplicationModel, val showErrorDialog: Boolean) :
        CompletableObserver() {

    override fun onComplete() {
        // languageCode is lateinit on the presenter, so it must be set before onComplete runs or
        // reading it throws.
        presenter.run {
            this.repository.execute(
                    ContactsLoadObserver(this, selectedId),
                    GetContactSuppliersUseCase.Params(languageCode, contactInfo.iso2Code)
            )
        }
    }

    override fun onError(e: Throwable) {
        with(presenter) {
            if (showErrorDialog) {
                (this.view as LorvaLorActivity).run {
                    errorDialog.showGenericError(this, ActivityFinishCallback(this))
                }
            }
        }
    }
}
