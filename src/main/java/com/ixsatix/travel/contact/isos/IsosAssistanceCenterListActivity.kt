/*
 * Shows the iSOS assistance centers and dials the center for the country the device is in.
 * onCreate builds the view binding by hand and takes the centers from the launching intent or from
 * AssistanceCentersReader. It then runs SuggestionsBuilder on a computation thread and hands the
 * result to CentersLoadedHandler on the main thread. Once location permission is granted,
 * fetchCountryForLocation reverse-geocodes the last known location through the injected use case,
 * and dialCenter opens the dialer for the first center whose ISO3 code matches. The failure paths
 * end in either showError or a dialog whose intent targets a settings screen.
 */
package com.ixsatix.travel.contact.isos

import app.country.countryRepository
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.widget.EditText
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import analytics.AnalyticsProvider
import com.emburse.allianz.travel.R
import com.ixsatix.travel.data.isos.AssistanceCenter
import com.ixsatix.travel.data.isos.AssistanceCenters
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.CountryModel
import app.timeline4.AnalyticsEvent
import app.country.ReverseGeocodeCountryUseCase
import app.startup2.AssistanceCentersReader
import app.startup2.DrawableHelper
import app.startup2.LastKnownLocationResolver
import app.isos.BaseIsosAssistanceCenterListActivity
import app.isos.CentersLoadedHandler
import app.isos.ClickDispatcher
import app.isos.CountryFoundObserver
import app.isos.DialogResultCallback
import app.isos.SuggestionsBuilder
import javax.inject.Inject
import se.emilsjolander.stickylistheaders.StickyListHeadersListView
import zenlerix.ActivityIsosAssistanceCenterListBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The activity for iSOS assistance center list and search.
 *
 * An activity which displays an `EditText` search field and below a `ListView` which
 * contains the iSOS assistance centres.
 */
class IsosAssistanceCenterListActivity : BaseIsosAssistanceCenterListActivity() {

    /**
     * Must be injected before fetchCountryForLocation runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var getCountryFromCoordinatesUseCase: ReverseGeocodeCountryUseCase

    companion object {
        /**
         * Only permission results carrying this code are handled here; any other code goes to the
         * superclass.
         */
        private val LOCATION_PERMISSION_REQUEST = 45634

        /**
         * JvmField exposes the array to Java callers as a plain static field.
         */
        @JvmField
        val locationPermissions = arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
        )

        /**
         * Triggers a phone call for a given assistance center through launched intent.
         * If center is null or its phone number is empty, shows an error message dialog.
         *
         * @param center the assistance center we want to call.
         */
        @JvmStatic
        fun dialCenter(activity: IsosAssistanceCenterListActivity, center: AssistanceCenter?) {
            // A null center covers both an empty ISO3 code and a country with no matching entry in
            // fetchCountryForLocation.
            if (null == center || center.phoneNumber.isNullOrEmpty()) {
                activity.showError(null, false)
            } else {
                // ACTION_DIAL only opens the dialer with the number filled in; a number 123
                // becomes the URI tel:123.
                activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + center.phoneNumber)))
            }
        }
    }

    /**
     * Initial capacity 2 only sizes the table; it grows as entries are added.
     */
    val assistanceCentersById: HashMap<Int, AssistanceCenter> = HashMap(2)

    /**
     * The list of assistance centers managed by this activity.
     */
    var assistanceCenters: AssistanceCenters? = null

    /**
     * Assigned in onCreate only after both required child views are found.
     */
    lateinit var binding: ActivityIsosAssistanceCenterListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_isos_assistance_center_list, null, false)
        // Id of the required child view that could not be found
        var missingViewId = R.id.listView
        // missingViewId starts at the list id and moves to the search bar id once the list is
        // found, so the exception below names the first view that was absent.
        val listView = ViewBindings.findChildViewById<StickyListHeadersListView>(view, R.id.listView)
        if (listView != null) {
            missingViewId = R.id.searchBar
            val searchBar = ViewBindings.findChildViewById<EditText>(view, R.id.searchBar)
            if (searchBar != null) {
                // The cast assumes the inflated root is a LinearLayout; any other root throws
                // ClassCastException.
                val root = view as LinearLayout
                binding = ActivityIsosAssistanceCenterListBinding(root, listView, searchBar)
                setContentView(root)

                showProgress()

                //Load assistance centers
                if (null != intent) {
                    assistanceCenters = intent.getParcelableExtra<AssistanceCenters?>("assistanceCenters")
                }

                // Falls back to AssistanceCentersReader only when the intent carried no centers.
                if (null == assistanceCenters) {
                    assistanceCenters = AssistanceCentersReader.loadAssistanceCenters(this)
                }

                // Add toolbar buttons, links and anything else
                setToolbarColor(R.color.IsosColor, this)
                setToolbarTitleColor(R.color.white)
                setToolbarLeftView(
                    DrawableHelper.getTintedDrawable(this, R.drawable.ic_back, R.color.white),
                    ClickDispatcher(this, 0)
                )

                setToolbarTitle(getString(R.string.AssistanceCenters))
                assistanceCenters.let { assistanceCenters ->
                    if(assistanceCenters == null) showError(null, true)
                    else {
                        showProgress()
                        // The empty string only seeds a single emission so SuggestionsBuilder runs
                        // once off the main thread; CentersLoadedHandler then receives its result
                        // on the main thread together with the centers.
                        Observable.just("")
                            .map(SuggestionsBuilder(this))
                            .subscribeOn(Schedulers.computation())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(CentersLoadedHandler(this, assistanceCenters))
                    }
                }
                // Returning here skips the throw, which is reached only when a required view is
                // missing.
                return
            }
        }
        val resourceName = view.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode != LOCATION_PERMISSION_REQUEST) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return
        }
        // An empty grant array counts as a denial, and every entry must be PERMISSION_GRANTED, so
        // one denied permission fails the whole request.
        val success = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        if(success) {
            AnalyticsProvider.analyticsGateway.trackEvent(
                AnalyticsEvent.UserAction("Request to use location", "Allow", "Tapped from iSOS")
            )
            fetchCountryForLocation()
        } else {
            AnalyticsProvider.analyticsGateway.trackEvent(
                AnalyticsEvent.UserAction("Request to use location", "Don't allow", "Tapped from iSOS")
            )
            // Builds a package URI for this app so the intent handed to the dialog targets this
            // app's details screen in system settings.
            showLocationSettingsDialog(Uri.Builder().scheme("package").opaquePart(packageName).build(), Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        }
    }

    fun showLocationSettingsDialog(data: Uri?, actionName: String) {
        // A null data gives a bare action intent, as used for the system location settings.
        val intent = if(data == null) Intent(actionName) else Intent(actionName, data)
        val title = getString(R.string.TurnOnLocationServices)

        val description = getString(R.string.IfYouTurnOnLocationServices)
        val cancel = getString(R.string.Cancel)
        val positive = getString(R.string.TurnOn)
        val listener = DialogResultCallback(this, intent)

        // The dialog is stored in errorDialog before its listener is set and it is shown;
        // DialogResultCallback receives the prepared intent.
        errorDialog = MessageDialogFactory.create(this, 0, title, description, cancel, positive)
        errorDialog?.listener = listener
        errorDialog?.show(this)
    }

    fun fetchCountryForLocation() {
        val location = LastKnownLocationResolver.getBestLastKnownLocation(this, false, null)
        // With no last known location the dialog targets the location source settings, with no
        // data URI.
        if(location == null) showLocationSettingsDialog(null, Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        else if(assistanceCenters == null) showError(null, false)
        else {
            val coordinate = CoordinateEnterpriseModel(location.latitude, location.longitude)
            // The callback re-reads assistanceCenters when the country arrives instead of reusing
            // the value checked above, so it sees the field as it is at that moment.
            val onCountryFound: (CountryModel) -> Unit = { countryModel ->
                val centers = this@IsosAssistanceCenterListActivity.assistanceCenters

                when{
                    centers == null -> this@IsosAssistanceCenterListActivity.showError(null, false)
                    else -> {
                        val iso3Code = countryModel.iso3Code
                        var center: AssistanceCenter? = null
                        // An empty ISO3 code leaves center null, so dialCenter shows the error
                        // instead of matching a center whose code is also empty.
                        if (!TextUtils.isEmpty(iso3Code)) {
                            // firstOrNull takes the first of any duplicates for a country; a null
                            // list also yields null.
                            center = centers.assistanceCenters?.firstOrNull { it.countryIsoCode == iso3Code }
                        }
                        dialCenter(this@IsosAssistanceCenterListActivity, center)
                    }
                }
            }
            val useCase = getCountryFromCoordinatesUseCase
            val observer = CountryFoundObserver(onCountryFound, this)
            // Geocoding runs on a computation thread and the result is delivered on the use case's
            // post-execution scheduler.
            useCase.countryRepository.getCountry(coordinate)
                .subscribeOn(Schedulers.computation())
                .observeOn(useCase.postExecutionThread.scheduler)
                .subscribe(observer)
            // Registers the observer in the use case's disposables so its subscription is tracked
            // along with the use case's others.
            useCase.disposables.add(observer)
        }
    }
}
