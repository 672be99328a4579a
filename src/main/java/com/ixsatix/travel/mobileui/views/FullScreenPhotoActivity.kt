/*
 * Shows a list of photo URLs full screen in a swipeable pager, with a dot indicator and a close
 * button. onCreate inflates the layout by hand, looks up the three required children and wraps
 * them in the binding. It then reads the URL list and the starting position from the intent extras
 * and connects the adapter, the indicator and the pager.
 */
package com.ixsatix.travel.mobileui.views

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager

import app.binding.ActivityFullscreenPhotosBinding
import app.icons.IconDrawableFactory
import app.ui.base.ThemedActivity
import ui.PhotoPagerAdapter

import com.emburse.allianz.travel.R

import me.relex.circleindicator.CircleIndicator

class FullScreenPhotoActivity : ThemedActivity() {
    private lateinit var binding: ActivityFullscreenPhotosBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout is inflated without a parent, so its root is cast to RelativeLayout below.
        // Each child lookup throws through missingView if that child is absent.
        val view = layoutInflater.inflate(R.layout.activity_fullscreen_photos, null, false)
        val closeButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.closeButton)
            ?: throw missingView(view, R.id.closeButton)
        val indicator = ViewBindings.findChildViewById<CircleIndicator>(view, R.id.indicator)
            ?: throw missingView(view, R.id.indicator)
        val viewPager = ViewBindings.findChildViewById<ViewPager>(view, R.id.photoViewPager)
            ?: throw missingView(view, R.id.photoViewPager)
        val root = view as RelativeLayout
        binding = ActivityFullscreenPhotosBinding(root, closeButton, indicator, viewPager)

        setContentView(root)

        // A missing "urls" extra becomes an empty list rather than null, and a missing "position"
        // defaults to 0.
        val urls = intent.getStringArrayListExtra("urls")
            ?.toList()
            .orEmpty()
        val position = intent.getIntExtra("position", 0)

        val closeButtonDrawable = IconDrawableFactory.createCircleIconFromResource(
            this,
            R.drawable.indicator_close,
            resources.getColor(R.color.secondary, null),
            R.color.primary,
            IconDrawableFactory.IconSize.SMALL
        )
        binding.closeButton.setImageDrawable(closeButtonDrawable)
        binding.closeButton.setOnClickListener { finish() }

        // The adapter is set on the pager before the indicator is attached. Registering the
        // indicator's observer lets its dots follow changes to the adapter's data.
        with(PhotoPagerAdapter(this, urls, R.drawable.kai_timeline_image_placeholder, null)) {
            binding.viewPager.adapter = this
            binding.indicator.setViewPager(binding.viewPager)
            registerDataSetObserver(binding.indicator.dataSetObserver)
        }
        // The position is applied only after the adapter is set. With one URL, 1 > 1 is false, so
        // the indicator stays hidden.
        binding.viewPager.currentItem = position
        binding.indicator.isVisible = urls.size > 1
    }

    /**
     * Names the missing child by its resource name instead of the raw integer ID.
     */
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
}
