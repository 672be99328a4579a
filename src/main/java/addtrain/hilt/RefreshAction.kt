/*
 * Callback that casts the fragment's presenter to AddTrainPresenterImpl and calls goBack on it;
 * the cast throws if the presenter is of another type.
 */
package addtrain.hilt

import app.train.addmanual.AddTrainPresenterImpl
import com.ixsatix.travel.mobileui.addManual.train.AddTrainFragment

class RefreshAction(
    private val fragment: AddTrainFragment
) : () -> Unit {
    override fun invoke() {
        val presenter = fragment.addTrainPresenter as AddTrainPresenterImpl
        presenter.goBack()
    }
}
