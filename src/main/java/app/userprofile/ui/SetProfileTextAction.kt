/*
 * Stores the edited text on the profile model and runs the presenter's text update, with
 * MarkChangedObserver receiving the result.
 */
package app.userprofile.ui

import android.text.Editable
import com.ixsatix.travel.mobileui.userProfile.UserProfileFragment
import app.userprofile.MarkChangedObserver
import app.userprofile.UserProfilePresenter

/**
 * Keep changes to the text field reflected in the model
 */
internal class SetProfileTextAction(val fragment: UserProfileFragment) : Function1<Editable?, Unit> {

    override fun invoke(it: Editable?) {
        val presenterContract = fragment.presenter()
        // Line breaks become spaces, so two lines "a" and "b" are stored as "a b". A null Editable
        // becomes the text "null".
        val replaced = it.toString().replace("\n", " ")
        val presenter = presenterContract as UserProfilePresenter
        presenter.userProfileModel.text = replaced
        presenter.updateProfileText.execute(MarkChangedObserver(presenter), replaced)
    }
}
