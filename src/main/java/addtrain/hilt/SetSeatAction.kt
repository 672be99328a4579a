/*
 * Text-change callback that writes the edited text into the current model's seat field; a null
 * Editable is stored as "null".
 */
package addtrain.hilt

import android.text.Editable
import app.train.addmanual.AddTrainPresenterImpl
import com.ixsatix.travel.mobileui.addManual.train.AddTrainFragment

class SetSeatAction(
    private val fragment: AddTrainFragment
) : Function1<Editable?, Unit> {
    override fun invoke(editable: Editable?) {
        val presenter = fragment.addTrainPresenter as AddTrainPresenterImpl
        presenter.currentModel().seat = editable.toString()
    }
}
