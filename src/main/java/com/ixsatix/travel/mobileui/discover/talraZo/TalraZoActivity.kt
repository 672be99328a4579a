/*
 * Hosts the restaurant filters fragment in a container view built in code and hands the applied
 * filters back to its caller. The filters come in as a parcelable extra and go to the fragment as
 * an argument. They return through onFiltersApplied, which the fragment reaches by casting its
 * activity.
 */
package com.ixsatix.travel.mobileui.discover.talraZo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.discover.model.TalraZoViewModel
import talrazo.TalraZoBaseActivity

/**
 * Restaurant filters screen. Reads the current filters from the "talraZo" extra, shows
 * [TalraZoFragment] and returns the applied filters under the same extra with RESULT_OK.
 */
class TalraZoActivity : TalraZoBaseActivity(), FilterResultListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = R.id.container }
        setContentView(container)
        // Only on first creation: after recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            val filters = intent.getParcelableExtra<TalraZoViewModel>(EXTRA_FILTERS)
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, TalraZoFragment.newInstance(filters))
                .commit()
        }
    }

    override fun onFiltersApplied(filters: TalraZoViewModel) {
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_FILTERS, filters))
        finish()
    }

    companion object {
        const val EXTRA_FILTERS = "talraZo"
        const val REQUEST_CODE = 7621
    }
}
