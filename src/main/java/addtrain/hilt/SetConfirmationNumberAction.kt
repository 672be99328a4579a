/*
 * Text-change callback that writes the edited text into the current model's confirmation number; a
 * null Editable is stored as "null".
 */
package addtrain.hilt

import android.text.Editable
import app.train.addmanual.AddTrainPresenterImpl
import com.ixsatix.travel.mobileui.addManual.train.AddTrainFragment

class SetConfirmationNumberAction(
    private val fragment: AddTrainFragment
) : Function1<Editable?, Unit> {
    override fun invoke(editable: Editable?) {
        val presenter = fragment.addTrainPresenter as AddTrainPresenterImpl
        presenter.currentModel().confirmationNumber = editable.toString()
    }
}
