package com.ixsatix.travel.more

import android.widget.TextView
import com.emburse.allianz.travel.R
import com.ixsatix.travel.AppCustomization
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.settle
import testing.startSignedInThroughSaml
import testing.tapMenuRow
import travelstub.BackendStub

/** Job 60: the menu's "About" and "License information" rows open the about text and the open-source licences. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AboutActivityTest {
    private val backend = BackendStub()
    private lateinit var app: AppCustomization

    @Before
    fun start() {
        app = startSignedInThroughSaml(backend)
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun aboutShowsTheAppsAboutText() {
        val opened = tapMenuRow(app, app.getString(R.string.About))
        assertEquals(AboutActivity::class.java.name, opened.component?.className)
        val about = Robolectric.buildActivity(AboutActivity::class.java, opened).setup().get()
        settle()
        assertEquals(app.getString(R.string.about, app.getString(R.string.appName)), about.findViewById<TextView>(R.id.about_title).text.toString())
    }

    @Test
    fun licenseInformationShowsTheLicences() {
        val opened = tapMenuRow(app, app.getString(R.string.LicenseInformation))
        assertEquals(LicenseActivity::class.java.name, opened.component?.className)
        val licences = Robolectric.buildActivity(LicenseActivity::class.java, opened).setup().get()
        settle()
        val text = licences.findViewById<TextView>(R.id.textView).text.toString()
        assertTrue(text, text.contains("Apache License, Version 2.0"))
    }
}
