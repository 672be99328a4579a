/*
 * Shows the restaurant filter chips as a list whose RecyclerView is built in code, and drives an
 * injected presenter that must be a TalraZoPresenter. When the view is created, the filters from
 * the arguments go to the presenter as selections before it renders, and the rendered components
 * come back through showComponents. Both the toolbar back button and the system back press run
 * ClearFiltersLambda. The hosting activity must implement FilterResultListener, since
 * filterResultListener casts to it.
 */
package com.ixsatix.travel.mobileui.discover.talraZo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.component.ComponentViewModel
import app.discover.talrazo.FiltersPresenter
import app.discover.talrazo.FiltersPresenterFactory
import app.discover.talrazo.TalraZoPresenter
import app.analytics3.TripNavigationListener
import app.mapper3.CuisineLabelMapper
import app.mapper3.DietaryLabelMapper
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.discover.model.TalraZoViewModel
import talrazo.TalraZoBaseFragment
import talrazo.ClearFiltersLambda
import javax.inject.Inject

/** The list of restaurant filter chips; the presenter builds the components. */
class TalraZoFragment : TalraZoBaseFragment<TalraZoFragment.Binding>(), FiltersPresenterFactory {

    /** The fragment's only view: the component list. */
    class Binding(val list: RecyclerView) : ViewBinding {
        override fun getRoot(): View = list
    }

    @Inject
    lateinit var presenter: FiltersPresenter

    @Inject
    lateinit var cuisineLabelMapper: CuisineLabelMapper

    @Inject
    lateinit var dietaryLabelMapper: DietaryLabelMapper

    val cuisinesStringMapper: CuisineLabelMapper get() = cuisineLabelMapper
    val dietaryPreferencesStringMapper: DietaryLabelMapper get() = dietaryLabelMapper

    /**
     * This property and tripNavigationListener both return analyticsRepo, under the two names
     * their callers use.
     */
    val navigationListener: TripNavigationListener get() = analyticsRepo

    fun tripNavigationListener(): TripNavigationListener = analyticsRepo

    /** The hosting activity (TalraZoActivity) receives the applied filters. */
    val filterResultListener: FilterResultListener get() = requireActivity() as FilterResultListener

    override fun getScreenName(): String = "Discover Filters"

    override val recyclerView: RecyclerView get() = binding.list

    /**
     * The id lets the RecyclerView save and restore its scroll state, which Android does only for
     * views that have an id.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): Binding =
        Binding(RecyclerView(inflater.context).apply {
            id = R.id.recyclerView
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Leaving the screen applies the filters, as on the transport filters screen.
        setupBackButton(ClearFiltersLambda(this))
        // Tied to the view's lifecycle owner, so the callback is removed when the view is
        // destroyed and is not added twice when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { ClearFiltersLambda(this@TalraZoFragment).invoke() }
        val talraZoPresenter = presenter as TalraZoPresenter
        // Null when the activity was started without filters, since newInstance stores whatever it
        // is given; setSelections must run before renderFilters.
        val filters = arguments?.getParcelable<TalraZoViewModel>(TalraZoActivity.EXTRA_FILTERS)
        talraZoPresenter.setSelections(filters)
        talraZoPresenter.renderFilters()
    }

    fun showComponents(components: List<ComponentViewModel>) = submitItems(components)

    /**
     * Finishes without setting a result itself, so the caller sees RESULT_CANCELED unless
     * onFiltersApplied has already set RESULT_OK.
     */
    override fun close() {
        requireActivity().finish()
    }

    companion object {
        fun newInstance(filters: TalraZoViewModel?) = TalraZoFragment().apply {
            arguments = Bundle().apply { putParcelable(TalraZoActivity.EXTRA_FILTERS, filters) }
        }
    }
}
