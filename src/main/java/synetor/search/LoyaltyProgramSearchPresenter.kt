/*
 * Holds the loyalty programme list for the search screen and filters it by the user's query.
 * SyneTorObserver stores each fetched list through setPresentationModel and reads it back through
 * filterSyneTor.
 */
package synetor.search

import app.loyalty.GetCategorySyneTorUseCase
import app.loyalty4.SearchLoyaltyProgramFragment
import com.ixsatix.travel.enterprise.model.syneTor.SyneTorModel

import javax.inject.Inject

class LoyaltyProgramSearchPresenter
    @Inject
    internal constructor(
        view: SearchLoyaltyProgramFragment,
        private val resources: GetCategorySyneTorUseCase) :
        LoyaltyProgramSearchContract
{

    // The injected fragment is stored and exposed as the view interface type.
    val view: LoyaltyProgramSearchView = view

    private var presentationModel: SearchLoyaltyProgramPresentationModel

    init {
        // Starts with an empty list, so filtering before any load returns an empty list.
        presentationModel = SearchLoyaltyProgramPresentationModel(listOf())
    }

    // The view property already gives a JVM getter named getView, so this function needs a
    // different JVM name to avoid a signature clash.
    @JvmName("viewValue")
    fun getView(): LoyaltyProgramSearchView {
        return view
    }

    fun getPresentationModel(): SearchLoyaltyProgramPresentationModel {
        return presentationModel
    }

    fun setPresentationModel(presentationModel: SearchLoyaltyProgramPresentationModel) {
        this.presentationModel = presentationModel;
    }

    // A null query or one under three characters returns the whole list. A longer query matches
    // name or company case-insensitively, so air matches a name that contains AIR.
    internal fun filterSyneTor(searchString: String?): List<SyneTorModel.LoyaltyProgramModel> {
        return if (!searchString.isNullOrEmpty() && searchString.length >= 3) {
            presentationModel.syneTorList.filter {
                it.name.contains(searchString, true) ||
                it.company.contains(searchString, true)
            }
        } else {
            presentationModel.syneTorList
        }
    }

    /** The screen's name for the programme list use case. */
    val getCategorySyneTorUseCase: GetCategorySyneTorUseCase get() = resources
}
