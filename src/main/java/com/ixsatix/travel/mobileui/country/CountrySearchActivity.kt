/*
 * Builds its binding by hand from the inflated layout, shows countries through
 * CountrySearchAdapter and narrows them as the search text changes. The presenter receives the
 * optional filter list from the intent. Picking a row sets RESULT_OK with the country's code and
 * name, then finishes through FinishCountrySearchAction.
 */
package com.ixsatix.travel.mobileui.country

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.SearchListBinding
import app.country2.CountrySearchActivityBase
import app.country2.FinishCountrySearchAction
import com.emburse.allianz.travel.R
import country.CountrySearchPresenterContract
import country.CountrySearchView
import javax.inject.Inject

/**
 * Country picker opened for a result (citizenship on the risk and safety screen). Extras: "title",
 * "color", "hint" and "countryFilter" (lower-case ISO codes to offer, or all when absent). Returns
 * the chosen country as "country_code_result" and "country_name_result".
 */
class CountrySearchActivity : CountrySearchActivityBase<SearchListBinding>(), CountrySearchView {

    @Inject
    lateinit var presenter: CountrySearchPresenterContract

    /**
     * The result is set before the finish action runs, so the caller sees it when this screen
     * closes.
     */
    val adapter = CountrySearchAdapter { country ->
        setResult(Activity.RESULT_OK, Intent()
            .putExtra("country_code_result", country.iso2Code)
            .putExtra("country_name_result", country.name))
        FinishCountrySearchAction(this).invoke()
    }

    override fun inflateBinding(inflater: LayoutInflater): SearchListBinding {
        // Inflated without a parent; the cast fails if the layout's root is not a
        // ConstraintLayout.
        val root = inflater.inflate(R.layout.activity_country_search, null, false) as ConstraintLayout
        return SearchListBinding(
            root,
            root.findViewById<ImageView>(R.id.iconView),
            root.findViewById<RecyclerView>(R.id.recyclerView),
            root.findViewById<EditText>(R.id.searchField)
        )
    }

    override fun getScreenTitle(): String = intent.getStringExtra("title") ?: getString(R.string.SearchCountry)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = binding
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        intent.getStringExtra("hint")?.let { binding.searchField.hint = it }
        // 0 means no colour was passed, so the icon keeps its own tint; a colour value of 0 cannot
        // be requested.
        val color = intent.getIntExtra("color", 0)
        if (color != 0) binding.iconView.imageTintList = ColorStateList.valueOf(color)
        // A null text becomes the empty string, which every name contains, so clearing the field
        // shows the full list again.
        binding.searchField.doAfterTextChanged { adapter.filter(it?.toString() ?: "") }
        presenter.filterCountries(intent.getStringArrayListExtra("countryFilter"))
    }

    /**
     * Finishes without setting a result of its own.
     */
    override fun close() {
        finish()
    }
}
