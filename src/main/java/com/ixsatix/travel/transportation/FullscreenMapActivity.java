/*
 * Shows a full-screen map with the polylines and markers passed in through the launching intent.
 * onCreate reads the MapOverlayInformation extra and checks that Google Play services are usable.
 * If they are, it adds a MapFragment built with explicit options and asks it for the map; if not,
 * it hides the map container. onMapReady then draws the overlay and moves the camera, first to the
 * first polyline point and then, after a short delay, to the overlay bounds. The overlay field is
 * the state shared between the two callbacks.
 */
package com.ixsatix.travel.transportation;

import android.Manifest;
import android.app.Dialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.emburse.allianz.travel.R;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.List;

import mapscreen.BaseMapActivity;
import app.zenlerix.MoveCameraRunnable;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;

public class FullscreenMapActivity extends BaseMapActivity implements OnMapReadyCallback {
    /**
     * Null when the intent had no such extra, in which case onMapReady draws nothing.
     */
    public MapOverlayInformation mapOverlayInformation;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen_map);

        final Intent intent = this.getIntent();
        if (intent != null) {
            mapOverlayInformation = intent.getParcelableExtra("mapOverlayInformation");
        }

        // The map is only shown when the map services are available; otherwise a resolution dialog is offered
        com.google.android.gms.common.GoogleApiAvailability availability = com.google.android.gms.common.GoogleApiAvailability.getInstance();
        // A status of 0 means the services are available; any other status hides the map below.
        int availabilityStatus = availability.isGooglePlayServicesAvailable(this);
        boolean mapWorks;
        if (availabilityStatus != 0) {
            // Only errors the user can resolve get a dialog, with 2404 passed as its request code;
            // a null dialog is skipped, and the map stays hidden either way.
            if (availability.isUserResolvableError(availabilityStatus)) {
                Dialog dialog = availability.getErrorDialog(this, availabilityStatus, 2404, null);
                if (dialog != null) {
                    dialog.show();
                }
            }
            mapWorks = false;
        } else {
            mapWorks = true;
        }

        if (mapWorks) {
            GoogleMapOptions options = new GoogleMapOptions();
            options.compassEnabled(true);
            options.liteMode(false);
            options.mapType(GoogleMap.MAP_TYPE_NORMAL);
            options.rotateGesturesEnabled(true);
            options.scrollGesturesEnabled(true);
            options.tiltGesturesEnabled(true);
            options.zoomGesturesEnabled(true);
            options.zoomControlsEnabled(false);
            options.mapToolbarEnabled(true);

            // The fragment gets these options at creation: all gestures, the compass and the map
            // toolbar on, zoom buttons and lite mode off. It is added to mapViewContainer, and
            // getMapAsync later calls onMapReady on this activity.
            MapFragment mapFragment = MapFragment.newInstance(options);

            FragmentManager fragmentManager = this.getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.mapViewContainer, mapFragment);
            fragmentTransaction.commit();
            mapFragment.getMapAsync(this);
        } else {
            findViewById(R.id.mapViewContainer).setVisibility(View.GONE);
        }
    }


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onMapReady(GoogleMap map) {
        // Without an overlay the map keeps its default camera, nothing is drawn and the location
        // layer is not enabled either.
        if (mapOverlayInformation == null) {
            return;
        }

        // Enable the location layer when a location permission was granted
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            map.setMyLocationEnabled(true);
        }


        // Expects non-null polyline and marker lists, and at least one polyline with at least one
        // point, because the first camera move reads polylines.get(0).getPoints().get(0). Entries
        // are added in list order.
        List<PolylineOptions> polylines = mapOverlayInformation.polylines;
        for (PolylineOptions oneLine : polylines) {
            map.addPolyline(oneLine);
        }

        List<MarkerOptions> markers = mapOverlayInformation.markers;
        for (MarkerOptions oneMarker : markers) {
            map.addMarker(oneMarker);
        }

        // Center the camera on the first point of the first polyline
        map.moveCamera(CameraUpdateFactory.newLatLng(polylines.get(0).getPoints().get(0)));

        // Move the map to show what we want the user to see
        final CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(mapOverlayInformation.bounds, 100);
        // The bounds update pads 100 px on each side. newLatLngBounds without a map size needs the
        // map to have been laid out, so the move is posted 50 ms later on this thread's looper
        // instead of running here.
        Handler handler = new Handler();
        handler.postDelayed(new MoveCameraRunnable(map, cameraUpdate), 50);
    }
}
