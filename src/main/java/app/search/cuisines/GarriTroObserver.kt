/*
 * Builds one GarriTroPresentationModel per cuisine and display-name pair and writes it into the
 * presenter's selectedCuisines, keyed by cuisine. It then shows every stored model on the
 * GarriTroFragment, sorted by localized name. On success a cuisine is marked selected when the
 * loaded preferences contain it. On error every cuisine is marked unselected, so the list still
 * appears.
 */
package app.search.cuisines

import app.garritro.GarriTroFragment
import app.userpreferences.UserPreferencesApplicationModel
import com.ixsatix.travel.enterprise.model.userPreferences.Cuisine
import io.reactivex.observers.DisposableSingleObserver
import java.util.ArrayList
import java.util.Comparator

class GarriTroObserver(
        private val cuisinePairs: List<Pair<Cuisine, String>>,
        private val presenter: GarriTroPresenterImpl) : DisposableSingleObserver<UserPreferencesApplicationModel>() {
    override fun onSuccess(userPreferencesApplicationModel: UserPreferencesApplicationModel) {
        cuisinePairs.forEach { pair ->
            val cuisine = pair.first
            val localizedName = pair.second

            // Membership is decided by Cuisine equality within the loaded preferences.
            val selected = userPreferencesApplicationModel.cuisines.contains(cuisine)
            // A repeated cuisine in the pairs overwrites its earlier entry. Entries from earlier
            // calls that are not in this list stay in the map and are shown too.
            presenter.selectedCuisines[cuisine] = GarriTroPresentationModel(cuisine, localizedName, selected)
        }

        (presenter.view as GarriTroFragment).showCuisines(presenter.selectedCuisines.values.sortedWith(CuisineLocalizedNameComparator()))
    }

    override fun onError(throwable: Throwable) {
        cuisinePairs.forEach { pair ->
            val cuisine = pair.first
            val localizedName = pair.second
            presenter.selectedCuisines[cuisine] = GarriTroPresentationModel(cuisine, localizedName, false)
        }

        (presenter.view as GarriTroFragment).showCuisines(presenter.selectedCuisines.values.sortedWith(SortByLocalizedNameComparator()))
    }

    /**
     * Sorts the same way as CuisineLocalizedNameComparator: ascending by localizedName.
     */
    class SortByLocalizedNameComparator : Comparator<GarriTroPresentationModel> {
        override fun compare(
            left: GarriTroPresentationModel,
            right: GarriTroPresentationModel
        ): Int {
            return compareValues(left.localizedName, right.localizedName)
        }

    }
}
