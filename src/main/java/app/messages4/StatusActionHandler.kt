/*
 * Applies an access decision to the primary action button: Denied hides it, while Allowed and
 * Undecided both call showPrimaryAction with the presenter's stored message model.
 */
package app.messages4

import android.view.View
import app.messages.AccessDecision
import com.ixsatix.travel.mobileui.messages.MessageDetailActivity

class StatusActionHandler(
    private val presenter: MessageDetailPresenter,
) : (AccessDecision) -> Unit {
    override fun invoke(status: AccessDecision) {
        when (status) {
            AccessDecision.Denied -> (presenter.view as MessageDetailActivity).binding().primaryAction.visibility =
                View.GONE

            AccessDecision.Allowed,
            AccessDecision.Undecided -> (presenter.view as MessageDetailActivity).showPrimaryAction(
                presenter.messageModel
            )
        }
    }
}
