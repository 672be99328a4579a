/*
 * Holds a LoyaltyProgramForm that LoadMembershipObserver fills and the screen edits, checks it,
 * and saves it through saveUseCase. save trims the fields, maps the form to a model with mapper,
 * and reports the outcome on the fragment. On success it plays a success animation and runs a
 * refresh task one second later; on failure it plays a fail animation and shows an error alert.
 * view is typed as AddEditMembershipPresenterProvider, but the callbacks cast it back to the
 * fragment passed to the constructor. save does not call validate itself.
 */
package synetor

import app.loyalty.DeleteZaldaLinUseCase
import app.loyalty.GetMembershipByIdUseCase
import app.loyalty.SaveMembershipUseCase
import app.loyalty.membership.AddEditRetryRefreshTask
import app.loyalty2.LoyaltyProgramException
import app.loyalty2.LoyaltyProgramForm
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.alert.AlertModel
import com.ixsatix.travel.mobileui.syneTor.AddEditLoyaltyProgramMembershipFragment
import loyalty.membership.mapping.ZaldaLinMapper
import java.util.Timer
import kotlin.concurrent.schedule
import javax.inject.Inject
import io.reactivex.observers.DisposableCompletableObserver

class AddEditMembershipPresenter @Inject constructor(
        view: AddEditLoyaltyProgramMembershipFragment,
        val loadUseCase: GetMembershipByIdUseCase,
        val saveUseCase: SaveMembershipUseCase,
        val deleteUseCase: DeleteZaldaLinUseCase,
        val mapper: ZaldaLinMapper
) : AddEditMembershipContract {

    val view: AddEditMembershipPresenterProvider = view

    val form = LoyaltyProgramForm()

    @Throws(LoyaltyProgramException.InvalidMembershipException::class,
            LoyaltyProgramException.DuplicateProgramException::class,
            LoyaltyProgramException.UnknownCategoryException::class)
    /**
     * Checks run in the order name, membership number, category, so only the first missing field
     * is reported; null and empty strings both fail.
     */
    fun validate() {
        form.run {
            val programName = accountName
            if (programName.isNullOrEmpty())
                throw LoyaltyProgramException.DuplicateProgramException()
            if (membershipNumber.isNullOrEmpty())
                throw LoyaltyProgramException.UnknownCategoryException()
            if (category == null)
                throw LoyaltyProgramException.InvalidMembershipException()
        }
    }

    fun save() {
        form.run {
            // Trim the fields to their maximum lengths before saving
            if (membershipNumber?.length?:0 > 50){
                membershipNumber = membershipNumber?.take(50)
            }
            if ((accountName?.length?:0) > 100){
                accountName = accountName?.take(100)
            }
            // The model is built from the form after trimming; this is the form, taken from the
            // enclosing run.
            saveUseCase.execute(object : DisposableCompletableObserver() {
                override fun onComplete() {
                    (view as AddEditLoyaltyProgramMembershipFragment).run {
                        animationStateHolder?.markSuccess()
                        val timer = Timer()
                        // The refresh task runs on the Timer's own thread after 1000 ms, and the
                        // timer is then cancelled so that thread ends.
                        timer.schedule(1000) {
                            AddEditRetryRefreshTask(this@run).run()
                            timer.cancel()
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    (view as AddEditLoyaltyProgramMembershipFragment).run {
                        animationStateHolder?.markFail()
                        showAlert(AlertModel.Standard(
                                R.drawable.emburse_loyalty_programs,
                                resources.getColor(R.color.SyneTorColor, null),
                                title = getString(R.string.OhNo),
                                message = getString(R.string.SaveYourLoyaltyProgramErrorMessage)))
                    }
                }
            }, mapper.toModel(this))
        }
    }

    // The names the form screen uses for the load use case and the form mapper.
    val loadMembership: GetMembershipByIdUseCase get() = loadUseCase
    val membershipMapper: ZaldaLinMapper get() = mapper
}
