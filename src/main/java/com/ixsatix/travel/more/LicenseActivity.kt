/*
 * Shows the license information screen, with the same slide and zoom transitions as the web
 * screen. onCreate inflates the layout and places a LicenseFragment into the container with a
 * "param1" argument. It then sets a white title, a tinted back icon wired to LicenseCloseListener,
 * and the toolbar color.
 */
package com.ixsatix.travel.more

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.emburse.allianz.travel.R
import app.startup2.DrawableHelper
import app.license.LicenseActivityBase
import app.license.LicenseFragment
import com.ixsatix.travel.more.LicenseCloseListener

class LicenseActivity : LicenseActivityBase() {

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.zoom_in, R.anim.slide_out_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slide_in_right, R.anim.zoom_out)

        setContentView(R.layout.activity_license)

        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        val fragment: Fragment = LicenseFragment()
        val arguments = Bundle()
        arguments.putString("param1", "")
        fragment.arguments = arguments
        // replace swaps out whatever the container holds, so a fragment restored after recreation
        // is replaced by this new one. commit only schedules the transaction.
        fragmentTransaction.replace(R.id.container, fragment).commit()

        setTitleText(getString(R.string.LicenseInformation))
        setTitleTextColor(R.color.white)
        setNavigationIcon(
            DrawableHelper.getTintedDrawable(
                this, R.drawable.ic_arrow_back_white_24, R.color.white
            ),
            LicenseCloseListener(this, 5)
        )
        applyToolbarColor(R.color.LicenseColor, this)
    }
}
