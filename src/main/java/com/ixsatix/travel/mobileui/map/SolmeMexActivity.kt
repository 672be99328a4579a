/*
 * Hosts an IndoorMapFragment full screen and passes the presenter a location taken from the
 * launching intent. onCreate finds the fragment and calls showIndoorLocation, then onStart and
 * onStop start and stop the presenter as the activity becomes visible and hidden.
 */
package com.ixsatix.travel.mobileui.map

import android.os.Bundle
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewbinding.ViewBinding
import app.solmemex.SolmeMexBaseActivity
import com.emburse.allianz.travel.R
import app.binding.FullscreenMapBinding
import javax.inject.Inject
import map.MapPresenterContract
import map.MapPresenterProvider

@StabilityInferred(parameters = 0)
class SolmeMexActivity : SolmeMexBaseActivity<FullscreenMapBinding>(), MapPresenterProvider {

    @Inject
    lateinit var mapPresenter: MapPresenterContract
    lateinit var mapFragment: IndoorMapFragment

    override fun screenName(): String = "Fullscreen Map"

    override fun inflateBinding(inflater: LayoutInflater): FullscreenMapBinding {
        return FullscreenMapBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast fails with an exception if googleMapView is missing from the layout or is not
        // an IndoorMapFragment.
        mapFragment = supportFragmentManager.findFragmentById(R.id.googleMapView) as IndoorMapFragment
        // Missing extras fall back to 0.0, so an intent without coordinates asks for the location
        // 0.0, 0.0.
        val lat = intent.getDoubleExtra("latitude", 0.0)
        val lon = intent.getDoubleExtra("longitude", 0.0)
        mapPresenter.showIndoorLocation(lat, lon)
    }

    override fun close() = finish()

    override fun onStart() {
        super.onStart()
        mapPresenter.start()
    }

    override fun onStop() {
        super.onStop()
        mapPresenter.stop()
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
