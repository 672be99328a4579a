/*
 * Builds the full-screen photo activity straight from an intent carrying a url list and a start
 * position, with a plain Application and no backend. It checks the pager's page count and current
 * page, the dot indicator's visibility, and that the close button finishes the activity.
 */
package com.ixsatix.travel.mobileui.views

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.ImageButton
import androidx.viewpager.widget.ViewPager
import com.emburse.allianz.travel.R
import me.relex.circleindicator.CircleIndicator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Job 63: the photo carousel, opened with the extras that the place detail screen sends. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FullScreenPhotoActivityTest {
    /**
     * The "urls" and "position" extras are what the activity reads; setup() runs it to resumed
     * before get returns it.
     */
    private fun open(urls: List<String>, position: Int) = Robolectric.buildActivity(
        FullScreenPhotoActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), FullScreenPhotoActivity::class.java)
            .putStringArrayListExtra("urls", ArrayList(urls))
            .putExtra("position", position)
    ).setup().get()

    @Test
    fun showsThePhotosFromTheTappedOneAndCloses() {
        val activity = open(listOf("file:///photos/a.jpg", "file:///photos/b.jpg", "file:///photos/c.jpg"), 2)
        val pager = activity.findViewById<ViewPager>(R.id.photoViewPager)
        assertEquals(3, pager.adapter!!.count)
        // Position 2 with three urls lands on the last page.
        assertEquals(2, pager.currentItem)
        // With more than one photo the dots are visible.
        assertEquals(View.VISIBLE, activity.findViewById<CircleIndicator>(R.id.indicator).visibility)
        activity.findViewById<ImageButton>(R.id.closeButton).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun oneOrNoPhotoHidesTheDots() {
        assertEquals(View.GONE, open(listOf("file:///photos/a.jpg"), 0).findViewById<CircleIndicator>(R.id.indicator).visibility)
        // no photo: one page without a photo, and no dots
        val empty = open(emptyList(), 0)
        // An empty list still gives the adapter one page, so the pager is never empty.
        assertEquals(1, empty.findViewById<ViewPager>(R.id.photoViewPager).adapter!!.count)
        assertEquals(View.GONE, empty.findViewById<CircleIndicator>(R.id.indicator).visibility)
    }
}
