/*
 * A Robolectric test that opens the component demo screen with no backend and checks the visible
 * texts in the order they are laid out.
 */
package com.ixsatix.travel.mobileui.components

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowLooper
import testing.FakeAndroidKeyStore

/** Job 65: the component demo screen (declared in the manifest) opens and renders its sample components. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class ComponentListActivityTest {

    /**
     * Walks the views depth first. A view that is not visible contributes nothing, and neither do
     * its children, even visible ones; otherwise a TextView gives its text, ahead of the texts of
     * its children.
     */
    private fun texts(v: View): List<String> =
        if (v.visibility != View.VISIBLE) emptyList()
        else listOfNotNull((v as? TextView)?.text?.toString()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }.orEmpty())

    @Test
    fun theDemoScreenShowsItsTitleAndTheCardsTexts() {
        // The fake keystore is installed before the application is fetched, so that any keystore
        // use during startup finds it.
        FakeAndroidKeyStore.install()
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(ComponentListActivity::class.java, Intent().setClass(app, ComponentListActivity::class.java)).setup().get()
        // Running the main looper lets posted layout and binding work finish before the texts are
        // read.
        ShadowLooper.idleMainLooper()
        // The list is compared in order, so it has to match the depth-first order the walk
        // produces.
        assertEquals(
            listOf("Just a title - fake", "Just some content 1", "Just some content 2", "Just some content 3", "Just some content 4"),
            texts(screen.window.decorView)
        )
    }
}
