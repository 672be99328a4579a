/*
 * A deep-linked screen that shows contact details for assistance and tries to find the user's
 * country from their current location. onCreate binds the views by hand, loads the assistance
 * centers and checks location permission: when it is granted, fetchCountryFromLocation runs,
 * otherwise permission is requested and onRequestPermissionsResult picks the next step. Getting
 * the location runs on the IO scheduler, and the coordinates are then reverse-geocoded into a
 * CountryLookupObserver. Every failure path (location error, denied permission) and the underlined
 * link call openAssistanceCenterList, which passes the centers loaded in onCreate to the list
 * screen and finishes this one. useMainMenuTransition comes from the intent and selects the enter
 * and exit animations.
 */
package com.ixsatix.travel.contact.isos

import app.country.countryRepository
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.location.Location
import android.os.Bundle
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.country.ReverseGeocodeCountryUseCase
import app.databinding.ActivityMeetingDetailBinding
import app.extensions.startActivityNewTask
import app.isos.BaseContactIsosAssistanceActivity
import app.isos.CountryLookupObserver
import app.shared.SharedHolder
import app.timeline4.TimelineEvent
import app.startup2.AssistanceCentersReader
import app.startup2.DrawableHelper
import app.util.EnterpriseLocation
import com.airbnb.deeplinkdispatch.DeepLink
import com.emburse.allianz.travel.R
import com.ixsatix.travel.data.isos.AssistanceCenters
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.mobileui.views.RoadmapImageButton
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@DeepLink("roadmapp://deeplink/assistance/contact")
class ContactIsosAssistanceActivity : BaseContactIsosAssistanceActivity() {

	/**
	 * Assigned in onCreate; reading it earlier throws.
	 */
	lateinit var binding: ActivityMeetingDetailBinding

	@Inject
	lateinit var getCountryFromCoordinatesUseCase: ReverseGeocodeCountryUseCase

	/**
	 * Read from the "useMainMenuTransition" intent extra; when true, both the enter animation in
	 * onCreate and the exit animation in finish are replaced.
	 */
	var useMainMenuTransition: Boolean = false

	val locationPermissions: Array<String> = arrayOf(
		Manifest.permission.ACCESS_FINE_LOCATION,
		Manifest.permission.ACCESS_COARSE_LOCATION,
	)

	/**
	 * Results carrying this code are handled in onRequestPermissionsResult, and any other code
	 * goes to super.
	 */
	val permissionRequestCode = 45634

	/**
	 * Starts as an empty instance and is replaced in onCreate before any path can pass it to the
	 * list screen.
	 */
	var assistanceCenters: AssistanceCenters = AssistanceCenters()

	/**
	 * The exit pair (zoom_in, slide_out_right) mirrors the enter pair (slide_in_right, zoom_out)
	 * set in onCreate.
	 */
	override fun finish() {
		super.finish()
		if (useMainMenuTransition) overridePendingTransition(
			R.anim.zoom_in,
			R.anim.slide_out_right
		)
	}

	/**
	 * Observable.just("") only triggers the work, so the location lookup runs on IO and its result
	 * arrives on the main thread. Any error on the way goes to onError, which opens the center
	 * list.
	 */
	fun fetchCountryFromLocation() {
		showProgress()

		Observable.just("")
			.map { EnterpriseLocation.get(this, false, null) }
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(object : Observer<Location> {
				override fun onSubscribe(d: Disposable) {}

				override fun onNext(t: Location) {
					// The country lookup goes straight through the use case's repository and
					// post-execution scheduler, and the observer is added to the use case's
					// disposables.
					val useCase = getCountryFromCoordinatesUseCase
					val observer = CountryLookupObserver(this@ContactIsosAssistanceActivity)
					useCase.countryRepository
						.getCountry(CoordinateEnterpriseModel(t.latitude, t.longitude))
						.subscribeOn(Schedulers.io())
						.observeOn(useCase.postExecutionThread.scheduler)
						.subscribe(observer)
					useCase.disposables.add(observer)
				}

				override fun onError(e: Throwable) {
					// Passing true also finishes this screen after the list opens.
					openAssistanceCenterList(true)
				}

				override fun onComplete() {}
			})
	}

	/**
	 * Shows progress, passes assistanceCenters under the "assistanceCenters" extra and starts the
	 * list in a new task. Every call in this activity passes true.
	 */
	fun openAssistanceCenterList(finishAfter: Boolean) {
		showProgress()
		val intent = Intent(this, IsosAssistanceCenterListActivity::class.java)
		intent.putExtra("assistanceCenters", assistanceCenters)
		startActivityNewTask(intent)
		if (finishAfter) finish()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Inflated without a parent. Each required child is then looked up, and a missing one
		// throws a NullPointerException naming its resource.
		val view = layoutInflater.inflate(R.layout.activity_contact_isos_assistance, null, false)
		fun missingView(id: Int) =
			NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

		val alternateAcTextView = ViewBindings.findChildViewById<TextView>(view, R.id.alternateAcTextView)
			?: throw missingView(R.id.alternateAcTextView)
		val appButton = ViewBindings.findChildViewById<RoadmapImageButton>(view, R.id.appButton)
			?: throw missingView(R.id.appButton)
		val callButton = ViewBindings.findChildViewById<RoadmapImageButton>(view, R.id.callButton)
			?: throw missingView(R.id.callButton)
		// imageView is only checked for presence and is not passed to the binding.
		ViewBindings.findChildViewById<ImageView>(view, R.id.imageView)
			?: throw missingView(R.id.imageView)
		val membershipCodeTextView = ViewBindings.findChildViewById<TextView>(view, R.id.membershipCodeTextView)
			?: throw missingView(R.id.membershipCodeTextView)
		val membershipTextView = ViewBindings.findChildViewById<TextView>(view, R.id.membershipTextView)
			?: throw missingView(R.id.membershipTextView)
		val numberTextView = ViewBindings.findChildViewById<TextView>(view, R.id.numberTextView)
			?: throw missingView(R.id.numberTextView)
		val titleTextView = ViewBindings.findChildViewById<TextView>(view, R.id.titleTextView)
			?: throw missingView(R.id.titleTextView)

		// The root is cast to ScrollView, so a layout with a different root type throws
		// ClassCastException here.
		binding = ActivityMeetingDetailBinding(
			view as ScrollView,
			alternateAcTextView,
			appButton,
			callButton,
			membershipCodeTextView,
			membershipTextView,
			numberTextView,
			titleTextView
		)

		setContentView(binding.root)
		useMainMenuTransition = intent.getBooleanExtra("useMainMenuTransition", false)
		// Overriding right after setContentView replaces the enter animation of this activity.
		if (useMainMenuTransition) overridePendingTransition(
			R.anim.slide_in_right,
			R.anim.zoom_out
		)
		assistanceCenters = AssistanceCentersReader.loadAssistanceCenters(this)
		setToolbarColorRes(R.color.IsosColor, this)
		setTitleColor(R.color.white)
		setTitleText(getString(R.string.IsosAssistance))
		setLeftView(
			DrawableHelper.getTintedDrawable(
					this,
					R.drawable.ic_back,
					R.color.white
				),
			{ finish() }
		)

		//When the user clicks on the underlined text we open the Isos assistance center list screen
		binding.alternateAcTextView.paintFlags =
			binding.alternateAcTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
		binding.alternateAcTextView.setOnClickListener {
			openAssistanceCenterList(
				true
			)
		}
		// Check Location permissions
		val permissionGranted = locationPermissions.all { permission ->
			ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
		}
		// Both branches end with a single identical permission request. For example, if the
		// rationale is true for the fine permission, it requests and breaks; if neither has a
		// rationale, it requests after the loop.
		if (!permissionGranted) {
			var shouldShowRequestPermission = false
			for (permission in locationPermissions) {
				if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
					ActivityCompat.requestPermissions(
						this,
						locationPermissions,
						permissionRequestCode
					)
					shouldShowRequestPermission = true
					break
				}
			}
			if (!shouldShowRequestPermission) {
				ActivityCompat.requestPermissions(
					this,
					locationPermissions,
					permissionRequestCode
				)
			}
		} else {
			fetchCountryFromLocation()
		}
	}

	override fun onRequestPermissionsResult(
		requestCode: Int,
		permissions: Array<out String>,
		grantResults: IntArray
	) {
		when (requestCode) {
			permissionRequestCode -> {
				// An empty grantResults array, as when the request is interrupted, counts as a
				// denial and opens the list.
				val permissionsGranted =
					grantResults.isNotEmpty() && grantResults.all { grantResult -> grantResult == PackageManager.PERMISSION_GRANTED }
				if (permissionsGranted) {
					SharedHolder.analyticsGateway
						.logEvent(
							TimelineEvent.AnalyticsEvent(
								"Request to use location",
								"Allow",
								"Tapped from iSOS"
							)
						)
					fetchCountryFromLocation()
				} else {
					SharedHolder.analyticsGateway
						.logEvent(
							TimelineEvent.AnalyticsEvent(
								"Request to use location",
								"Don't allow",
								"Tapped from iSOS"
							)
						)
					openAssistanceCenterList(true)
				}
			}
			else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		}
	}

	override fun onStop() {
		super.onStop()
		// The base class's dialog is dismissed when the screen stops and then cleared, so a later
		// onStop finds nothing to dismiss.
		dialog?.let {
			it.dismiss()
			dialog = null
		}
	}
}
