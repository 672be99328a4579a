/*
 * The fragment inflates its own list layout and takes its configuration from the arguments only
 * when none was set beforehand. It then runs the presenter's store with a CountryFilterObserver
 * built on the presenter. showCountries rebuilds the whole list on each call: the search field
 * first, then a header and the rows for each letter group. Typing stores the query and filters
 * again through the presenter, which leads back to showCountries. A tap posts the result on the
 * activity's fragment manager and pops the back stack unless the configuration turns closing off.
 */
package app.searchcountry

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ConstraintListBinding
import app.component.ComponentSearchFieldViewModel
import app.component.ComponentViewModel
import app.component.IconTextButtonViewModel
import app.component.TextViewModel
import app.model.CountryApplicationModel
import app.searchcountry2.CountryFilterObserver
import app.searchcountry2.SearchCountryPresenter
import app.searchcountry2.SearchCountryPresenterImpl
import app.searchcountry2.SearchCountryPresenterProvider
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.searchCountry.SearchCountryFragmentConfigurationModel
import javax.inject.Inject
import ui.padding.Padding

/**
 * Country picker: a search field over the countries grouped by first letter. A tap sends the
 * country's ISO code and name as a fragment result under SEARCH_COUNTRY_REQUEST_KEY and closes the
 * screen.
 */
class SearchCountryFragment : ListFragmentBase<ConstraintListBinding>(), SearchCountryPresenterProvider {

    /**
     * Both onViewCreated and the text listener cast this to SearchCountryPresenterImpl, so any
     * other implementation throws ClassCastException there.
     */
    @Inject
    lateinit var presenter: SearchCountryPresenter

    /**
     * Public so a caller can set it before the view exists; onViewCreated reads the arguments only
     * while it is still null.
     */
    var configurationModel: SearchCountryFragmentConfigurationModel? = null

    /**
     * The last typed search text, passed back to the field on every rebuild so the field keeps its
     * text.
     */
    private var query: String? = null

    override fun getScreenName(): String = configurationModel?.screenName ?: "SearchCountry"

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ConstraintListBinding {
        val view = inflater.inflate(R.layout.fragment_search_country, container, false)
        val recycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.componentsRecyclerView)
            ?: throw NullPointerException("Missing required view with ID: componentsRecyclerView")
        return ConstraintListBinding(view as ConstraintLayout, recycler)
    }

    override val recyclerView: RecyclerView get() = binding.recyclerView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (configurationModel == null) {
            configurationModel = arguments?.getParcelable(CONFIGURATION_MODEL_KEY)
        }
        setupBackButton { close() }
        val impl = presenter as SearchCountryPresenterImpl
        // Only the countries the backend knows codes for are offered; on failure the list is empty.
        impl.store.execute(CountryFilterObserver(impl), null)
    }

    /**
     * A letter 'A' gives the header id "CountryHeaderA" and the text "A"; a null letter gives the
     * id "CountryHeadernull" and an empty header text.
     */
    fun showCountries(countries: LinkedHashMap<Char?, MutableList<CountryApplicationModel>>) {
        val config = configurationModel
        val items = mutableListOf<ComponentViewModel>()
        // The field's text listener calls showCountries again with the presenter's filtered map,
        // so every change replaces the whole list, this field included.
        items.add(
            ComponentSearchFieldViewModel(
                id = "SearchCountryField",
                label = config?.title ?: getString(R.string.SearchCountry),
                hintSearchText = config?.searchHint,
                searchText = query,
                icon = config?.icon,
                onClickListener = null,
                textChangedListener = {
                    query = toString()
                    showCountries((presenter as SearchCountryPresenterImpl).filterCountries(query))
                }
            )
        )
        countries.forEach { (letter, list) ->
            items.add(
                TextViewModel(
                    id = "CountryHeader$letter",
                    text = letter?.toString() ?: "",
                    textStyle = R.style.DSFontL2,
                    textColor = R.color.SupportText,
                    padding = Padding(24, 16, 24, 8)
                )
            )
            list.forEach { country ->
                items.add(
                    IconTextButtonViewModel(
                        id = "Country${country.iso2Code}",
                        text = country.name,
                        leftIcon = null,
                        onClickListener = { selectCountry(country) }
                    )
                )
            }
        }
        // The complete list goes in each time; nothing is appended to the list shown before.
        submitItems(items)
    }

    private fun selectCountry(country: CountryApplicationModel) {
        // The result goes to the activity's fragment manager, so a listener has to be registered
        // there under SEARCH_COUNTRY_REQUEST_KEY to receive the code and the name.
        requireActivity().supportFragmentManager.setFragmentResult(
            SEARCH_COUNTRY_REQUEST_KEY,
            bundleOf(SEARCH_COUNTRY_RESULT_KEY to country.iso2Code, SEARCH_COUNTRY_RESULT_NAME_KEY to country.name)
        )
        // Closing happens when closeOnSelection is true, when it is null and when there is no
        // configuration; only false keeps the screen open.
        if (configurationModel?.closeOnSelection != false) close()
    }

    override fun close() {
        // popBackStack removes the top back-stack entry, so this closes the screen only when the
        // screen was added as that entry.
        requireActivity().supportFragmentManager.popBackStack()
    }

    companion object {
        const val CONFIGURATION_MODEL_KEY = "SEARCH_COUNTRY_CONFIGURATION_MODEL"
        const val SEARCH_COUNTRY_REQUEST_KEY = "COUNTRY_CODE_REQUEST_KEY"
        const val SEARCH_COUNTRY_RESULT_KEY = "COUNTRY_CODE_RESULT_KEY"
        const val SEARCH_COUNTRY_RESULT_NAME_KEY = "COUNTRY_NAME_RESULT_KEY"
    }
}
