/*
 * Keeps one presentation model per cuisine, which GarriTroObserver fills. submitSelectedCuisines
 * collects the cuisines whose models are selected and publishes them as a fragment result. It then
 * updates accessibility and pops the back stack.
 */
package app.search.cuisines

import androidx.core.os.bundleOf
import app.extensions.FragmentAccessibilityHelper
import app.extensions.updateAccessibility
import app.garritro.GarriTroFragment
import app.userpreferences.usecases.LoadUserPreferencesUseCase
import app.userpreferences.usecases.UserPreferencesFactory
import com.ixsatix.travel.enterprise.model.userPreferences.Cuisine
import java.util.HashMap
import javax.inject.Inject

class GarriTroPresenterImpl @Inject constructor(
        view: GarriTroFragment,
        val interactor: LoadUserPreferencesUseCase,
        val repository: UserPreferencesFactory) : GarriTroPresenter {

    val view: GarriTroPresenterView = view

    /**
     * Keying by cuisine keeps one model per cuisine. HashMap iteration order is unspecified, so
     * display code sorts the values first.
     */
    val selectedCuisines: HashMap<Cuisine, GarriTroPresentationModel> = hashMapOf()

    fun submitSelectedCuisines() {
        // The list is empty when nothing is selected, and its order follows the map's iteration.
        val selectedCuisines: List<Cuisine> = this.selectedCuisines.values
                .filter { presentationModel -> presentationModel.isSelected }
                .map { presentationModel -> presentationModel.cuisine }

        with(view as GarriTroFragment) {
            // The result is set before the back stack is popped, so it is already in place when
            // this screen leaves.
            this.requireActivity().supportFragmentManager.setFragmentResult(
                "CUISINES_REQUEST_KEY", bundleOf("CUISINES_RESULT_KEY" to selectedCuisines)
            )
            updateAccessibility()
            this.requireActivity().supportFragmentManager.popBackStack()
        }
    }

}
