/*
 * Hosts the country picker on a back stack and turns the picker's fragment result into this
 * activity's result.
 */
package com.ixsatix.travel.mobileui.searchCountry

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.searchcountry.SearchCountryActivityBase
import app.searchcountry.SearchCountryFragment
import com.emburse.allianz.travel.R

/**
 * Stand-alone country picker: shows SearchCountryFragment (configured from the intent's
 * "configuration" extra) and finishes with the chosen country's code and name as
 * "country_code_result" / "country_name_result", or cancelled when the picker is closed.
 */
class SearchCountryActivity : SearchCountryActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_country)
        // The activity is the lifecycle owner, so a result is delivered only while the activity is
        // at least started; the result extras carry the code and name under the keys callers read.
        supportFragmentManager.setFragmentResultListener(SearchCountryFragment.SEARCH_COUNTRY_REQUEST_KEY, this) { _, bundle ->
            setResult(Activity.RESULT_OK, Intent()
                .putExtra("country_code_result", bundle.getString(SearchCountryFragment.SEARCH_COUNTRY_RESULT_KEY))
                .putExtra("country_name_result", bundle.getString(SearchCountryFragment.SEARCH_COUNTRY_RESULT_NAME_KEY)))
            finish()
        }
        supportFragmentManager.addOnBackStackChangedListener {
            // The picker is the only back stack entry, so popping it empties the stack and
            // finishes without setResult, which leaves RESULT_CANCELED.
            if (supportFragmentManager.backStackEntryCount == 0) finish()
        }
        // On recreation the fragment manager restores the picker and its back stack entry, so
        // adding it again would stack a second picker.
        if (savedInstanceState == null) {
            val fragment = SearchCountryFragment()
            // A missing extra leaves configurationModel null.
            fragment.configurationModel = intent.getParcelableExtra(SearchCountryFragment.CONFIGURATION_MODEL_KEY)
            supportFragmentManager.beginTransaction()
                .add(R.id.searchCountryContainer, fragment)
                .addToBackStack(null)
                .commit()
        }
    }
}
