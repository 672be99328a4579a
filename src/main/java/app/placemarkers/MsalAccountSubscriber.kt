package app.placemarkers

import app.valbetec.haversineDistance
import com.emburse.allianz.travel.R
import com.microsoft.identity.client.PublicClientApplication
import com.google.android.gms.maps.GoogleMap
import auth.msal.MsalAuthRepositoryImpl
import auth.msal.MultipleAccountCreatedListener
import auth.msal.MsalAuthRepositoryImpl.RefreshErrorHandler
import auth.msal.MsalAuthRepositoryImpl.RefreshTokenAction
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import com.ixsatix.travel.enterprise.repository.authentication.external.AuthorizationResult

// Shared callback; each interface casts [first] and [second] to the objects it serves.
class MsalAccountSubscriber(
    val first: Any?,
    val second: Any?,
) : GoogleMap.OnCameraIdleListener, SingleOnSubscribe<AuthorizationResult> {
    /**
     * first must be an MsalAuthRepositoryImpl, second the account id String, and emitter a
     * SingleCreator.DefaultEmitter. Any other type throws on the cast.
     */
    override fun subscribe(emitter: SingleEmitter<AuthorizationResult>) {
        val msalAuthRepository = first as MsalAuthRepositoryImpl
        val accountId = second as String
        val createEmitter = emitter
        val refreshTokenAction = RefreshTokenAction(msalAuthRepository, accountId, createEmitter)
        val refreshErrorHandler = RefreshErrorHandler(createEmitter)
        // Without a single-account client, a multiple-account client is built from the raw config,
        // and its listener gets the same refresh action and error handler. Otherwise the refresh
        // runs immediately.
        when (msalAuthRepository.msalApp) {
            null -> {
                val listener = MultipleAccountCreatedListener(
                    msalAuthRepository,
                    refreshTokenAction,
                    refreshErrorHandler
                )
                PublicClientApplication.createMultipleAccountPublicClientApplication(
                    msalAuthRepository.context,
                    R.raw.emburse_msal_config,
                    listener
                )
            }

            else -> {
                refreshTokenAction.invoke()
            }
        }
    }

    /**
     * Camera-idle callback of the discover map (first = the map, second = the activity): stores the
     * visible region as the presenter's camera position, un-highlights the location button when the
     * map moved away from the current location, and searches the region after a short delay.
     */
    override fun onCameraIdle() {
        val map = first as com.google.android.gms.maps.GoogleMap
        val activity = second as com.ixsatix.travel.mobileui.discover.DiscoverActivity
        val presenter = activity.presenter()
        val camera = map.cameraPosition
        val bounds = map.projection.visibleRegion.latLngBounds
        val center = app.flight.model.CoordinatePresentationModel(camera.target.latitude, camera.target.longitude)
        val northEast = app.flight.model.CoordinatePresentationModel(bounds.northeast.latitude, bounds.northeast.longitude)
        val southWest = app.flight.model.CoordinatePresentationModel(bounds.southwest.latitude, bounds.southwest.longitude)
        // The search radius is the distance from the centre to the north-east corner.
        val radius = app.model.CoordinateApplicationModel(center.latitude, center.longitude)
            .haversineDistance(app.model.CoordinateApplicationModel(northEast.latitude, northEast.longitude))
        discover2.DiscoverPresenter.lastCameraPosition = discover2.DiscoverPresenter.CameraPosition(
            center, northEast, southWest, camera.zoom, camera.tilt, camera.bearing, radius
        )
        val current = presenter.currentCoordinate
        activity.updateLocationButtonIcon(
            current != null && kotlin.math.abs(current.latitude - center.latitude) < 1e-4 &&
                kotlin.math.abs(current.longitude - center.longitude) < 1e-4
        )
        presenter.scheduleRefresh(500L)
    }
}
