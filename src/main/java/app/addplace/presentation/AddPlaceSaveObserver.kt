/*
 * Receives the result of a place save started by AddPlacePresenter.submitPlace and updates the
 * fragment to match. On success it marks the indicator, posts a status event and moves to the
 * timeline after a delay. On failure it marks the indicator, shows an alert that names the item
 * type, and redraws the form from the presenter's model.
 */
package app.addplace.presentation

import androidx.navigation.fragment.findNavController
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.addManual.place.AddPlaceFragment
import com.ixsatix.travel.mobileui.alert.AlertModel
import app.events.BusEvent
import app.events.EventBus
import app.icons.MapIcons
import addplace.nav.ActionAddPlaceFragmentToAlertFragment
import addplace.nav.NavigateToTimelineTask
import io.reactivex.observers.DisposableCompletableObserver
import java.util.Timer
import kotlin.concurrent.schedule

internal class AddPlaceSaveObserver(private val presenter: AddPlacePresenter) : DisposableCompletableObserver() {

    override fun onComplete() {
        val view = presenter.view as AddPlaceFragment

        view.statusIndicator?.markSuccess()

        val stat = BusEvent.StatusEvent.ThirdStatusEvent
        EventBus.post(stat)

        // The task runs on the Timer's own background thread one second later, and cancelling the
        // timer afterwards lets that thread end.
        val timer = Timer()
        timer.schedule(1000L) {
            NavigateToTimelineTask(view).run()
            timer.cancel()
        }
    }

    override fun onError(throwable: Throwable) {
        val context: AddPlaceView = presenter.view
        val addPlacePresentationModel = presenter.presentationModel
        val addPlaceFragment = context as AddPlaceFragment
        val itemLabel = MapIcons.getItemLabel(addPlaceFragment.requireContext(), addPlaceFragment.itemType())
        val message = addPlaceFragment.getString(R.string.CantAddPOIMessage, itemLabel)

        addPlaceFragment.statusIndicator?.markFail()

        // The icon and colour come from the fragment's item type, the same type that supplies the
        // label in the message.
        val standard = AlertModel.StandardWithRandomTitle(MapIcons.getItemIconRes(addPlaceFragment.itemType()), addPlaceFragment
                .resources.getColor(MapIcons.getItemColorRes(addPlaceFragment.itemType()), null), message, null, 56)
        val location = ActionAddPlaceFragmentToAlertFragment(standard)
        addPlaceFragment.findNavController().navigate(location)
        // Redraws the form from the unsaved model so the user's input stays on screen.
        addPlaceFragment.showPlace(addPlacePresentationModel, emptyList())
    }
}
