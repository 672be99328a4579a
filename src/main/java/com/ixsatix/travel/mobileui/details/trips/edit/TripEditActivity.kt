/*
 * Edits a trip's name and its start and end items, and acts as the view for an injected trip-edit
 * presenter. onCreate loads the trip named by the "tripId" extra through the presenter's use case,
 * then wires the save button and a name watcher. The presenter's observers call back into the show
 * and set methods here to fill the start and end rows and dates. Choosing an item opens
 * TripItemSelectorActivity for a result, and onActivityResult passes the chosen timeline item id
 * back to the presenter's item use case. Most paths cast the presenter to TripEditPresenterImpl to
 * reach its fields, and the presenter is stopped in onDestroy.
 */
package com.ixsatix.travel.mobileui.details.trips.edit

import actions.ActionClickListener
import app.timeline4.TimelineEvent
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import tripedit.BaseActivity
import app.binding2.ClickHandler
import com.emburse.allianz.travel.R
import com.emburse.allianz.travel.databinding.ActivityEditTripBinding
import dates.DateClickListener
import app.fragment.injection.ErrorDialogHelper
import app.fragment.injection.LoadingDialogController
import app.fragment.injection.StubInjectable
import app.icons.DateFormats
import app.icons.IconDrawableFactory
import items.ItemClickListener
import javax.inject.Inject
import listeners.ActivityClickListener
import listeners.DateViewClickListener
import logging.Logger
import app.itinerary.timeline.TimelineItemMapper
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import app.tripedit.TripEditContract
import app.tripedit.TripEditPresenterImpl
import tripedit.TripEditView
import app.tripedit.TripEndDateObserver
import app.tripedit.TripLoadedObserver
import app.tripedit.TripStartDateObserver
import app.tripedit2.TripEditPresentationModel
import app.tripedit2.TripEndpoint
import app.trips.GetTripItemByTimelineItemIdUseCase
import app.trips.GetTripUseCase

class TripEditActivity : BaseActivity(), TripEditView {

    /**
     * The flag is stored directly on the presenter implementation; like every cast here, it throws
     * ClassCastException if the injected TripEditContract is another type.
     */
    fun setEditingEndDate(editing: Boolean) {
        (tripPresenter as TripEditPresenterImpl).editingEndDate = editing
    }
    
    @Inject
    lateinit var navigator: StubInjectable
    
    @Inject
    lateinit var tripPresenter: TripEditContract
    
    @Inject
    lateinit var tripEditViewModelMapper: TimelineItemMapper
    
    @Inject
    lateinit var loadingDialog: LoadingDialogController
    
    @Inject
    lateinit var errorDialog: ErrorDialogHelper
    
    /**
     * Shared by openTripItemSelector and onActivityResult, so only replies from the trip item
     * selector are handled; any other code gets only the super call.
     */
    private val requestCode = 112
    
    override fun close() {
        finish()
    }
    
    override fun getScreenTitle() = "Trip edit"
    
    override fun inflateBinding(inflater: LayoutInflater) = ActivityEditTripBinding.inflate(inflater)
    
    /**
     * The selector's reply carries a "return_state" extra naming a TripEndpoint constant and a
     * "timelineItemId" extra for the chosen item; the branch taken depends on both.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        
        if (requestCode == this.requestCode) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // valueOf throws IllegalArgumentException for a string that is not a constant
                // name; a missing extra gives null and falls to the null branch.
                val state = data.getStringExtra("return_state")
                        ?.let { TripEndpoint.valueOf(it) }
                
                val timelineItemId = data.getStringExtra("timelineItemId")
                
                return when (state) {
                    TripEndpoint.Start -> {
                        // The cast only succeeds if the injected TripEditContract is a
                        // TripEditPresenterImpl; any other implementation throws ClassCastException
                        // here.
                        val presenter = tripPresenter as TripEditPresenterImpl
                        // A missing or empty id ends in showLoading, which here shows the
                        // content-missing error dialog, and its button finishes the activity.
                        if (timelineItemId.isNullOrEmpty()) {
                            presenter.view.showLoading()
                        } else {
                            (presenter.view as TripEditActivity).setSaveEnabled(!presenter.isTripNameEmpty)
                            // The save button is first restored from isTripNameEmpty, so a blank
                            // name keeps it disabled; TripStartDateObserver then receives the item
                            // found for the id.
                            presenter.getTripItemUseCase.execute(
                                    TripStartDateObserver(presenter),
                                    GetTripItemByTimelineItemIdUseCase.Params(timelineItemId)
                            )
                        }
                    }
                    // Same steps as the Start branch, but the result goes to TripEndDateObserver.
                    TripEndpoint.End -> {
                        val presenter = tripPresenter as TripEditPresenterImpl
                        if (timelineItemId.isNullOrEmpty()) {
                            presenter.view.showLoading()
                        } else {
                            (presenter.view as TripEditActivity).setSaveEnabled(!presenter.isTripNameEmpty)
                            presenter.getTripItemUseCase.execute(
                                    TripEndDateObserver(presenter),
                                    GetTripItemByTimelineItemIdUseCase.Params(timelineItemId)
                            )
                        }
                    }
                    // Reached when the reply has no "return_state"; the error dialog is shown, as
                    // it is for an empty id.
                    null -> {
                        showLoading()
                    }
                }
            } else {
                // Also taken for RESULT_CANCELED, for example when the user leaves the selector
                // with back; nothing on screen changes.
                Logger.important("didn't get a result back: $data")
            }
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Without a "tripId" extra the screen finishes at once, and nothing is loaded, tracked or
        // wired.
        val tripId = intent.getStringExtra("tripId")
        if (tripId != null) {
            val presenter = tripPresenter as TripEditPresenterImpl
            // TripLoadedObserver receives the loaded trip together with the presenter, and the
            // save-button event is tracked for this trip id.
            presenter.getTripUseCase.execute(TripLoadedObserver(presenter), GetTripUseCase.Params(tripId))
            tracker.track(TimelineEvent.SaveEvent.SaveButtonShown(tripId))
            
            (binding as ActivityEditTripBinding).buttonView.setOnClickListener(ClickHandler(3, this, tripId))
            
            (binding as ActivityEditTripBinding).tripNameEditText.addTextChangedListener(
                    object : TextWatcher {
                        override fun afterTextChanged(s: Editable?) {
                        }
                        
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        }
                        
                        // Runs on every edit. The full text, spaces included, becomes the current
                        // trip's name, but emptiness is judged after trimming only space
                        // characters. For example, "  " disables save, " Rome" enables it and is
                        // stored as " Rome", and a name made only of tabs counts as not empty.
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                            val namePresenter = tripPresenter as TripEditPresenterImpl
                            val name = s.toString()
                            val trimmedName = name.trim(' ')
                            namePresenter.currentTrip().name = name
                            val isNameEmpty = trimmedName.isEmpty()
                            // Kept on the presenter so that onActivityResult can restore the save
                            // button state after an item is picked.
                            namePresenter.isTripNameEmpty = isNameEmpty
                            (namePresenter.view as TripEditActivity).setSaveEnabled(!isNameEmpty)
                        }
                    }
            )
        } else {
            finish()
        }
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // Runs after the activity's own teardown on every destroy, including configuration
        // changes.
        tripPresenter.stop()
    }
    
    /**
     * Reading a lateinit property before injection throws UninitializedPropertyAccessException, so
     * an injection failure surfaces here at start.
     */
    override fun onStart() {
        super.onStart()
        // only checks that the presenter has been injected
        tripPresenter
    }
    
    /**
     * Shows the content-missing dialog rather than a progress indicator; its action button
     * finishes the activity.
     */
    override fun showLoading() {
        errorDialog.showContentMissingDialog(this, errorActionButton = { finish() })
    }
    
    /**
     * Enabled and clickable are always set together, and the background switches between white and
     * white_transparent to show the state.
     */
    fun setSaveEnabled(enabled: Boolean) {
        (binding as ActivityEditTripBinding).buttonView.isEnabled = enabled
        (binding as ActivityEditTripBinding).buttonView.isClickable = enabled
        
        if (enabled) {
            (binding as ActivityEditTripBinding).buttonView.setBackgroundResource(R.color.white)
        } else {
            (binding as ActivityEditTripBinding).buttonView.setBackgroundResource(R.color.white_transparent)
        }
    }
    
    /**
     * All extras are strings except dayIndex, which is passed as a nullable Int; the answer
     * returns to onActivityResult under requestCode.
     */
    fun openTripItemSelector(date: LocalDate, state: TripEndpoint, dayIndex: Int?, selectedTripItem: String?) {
        val listStartIntent = Intent().apply {
            setClass(this@TripEditActivity, TripItemSelectorActivity::class.java)
            // Joda's LocalDate.toString gives the ISO form, such as 2020-03-15.
            putExtra("date", date.toString())
            putExtra("state", state.name)
            putExtra("dayIndex", dayIndex)
            putExtra("selectedTripItem", selectedTripItem)
        }
        startActivityForResult(listStartIntent, requestCode)
    }
    
    /**
     * Drives the injected loading dialog, which is separate from showLoading and its error dialog.
     */
    fun setLoadingVisible(visible: Boolean) {
        if (visible) {
            loadingDialog.show(this)
        } else {
            loadingDialog.dismiss()
        }
    }
    
    /**
     * The pattern is rebuilt from this context on each call; the text and a DateClickListener
     * carrying this date and the value 1 go to the tripEnd views.
     */
    fun setStartDate(date: LocalDate) {
        val startDateFormatter = DateTimeFormat.forPattern(DateFormats.buildDatePattern(this, false, false, false, true))
        val startDate = startDateFormatter.print(date)
        (binding as ActivityEditTripBinding).tripEndDate.text = startDate
        
        (binding as ActivityEditTripBinding).tripEndView.setOnClickListener(DateClickListener(this, date, 1))
    }
    
    /**
     * Sets up the close button with a small circular ic_back icon, a "Back" content description
     * and an ActivityClickListener.
     */
    override fun hideLoading() {
        val icon = IconDrawableFactory.createCircleIconFromResource(
                ctx = this@TripEditActivity,
                drawableId = R.drawable.ic_back,
                defaultTintColor = resources.getColor(R.color.secondary, null),
                tintColorRes = R.color.primary,
                size = IconDrawableFactory.IconSize.SMALL
        )
        (binding as ActivityEditTripBinding).closeButton.setImageDrawable(icon)
        (binding as ActivityEditTripBinding).closeButton.contentDescription = getString(R.string.Back)
        (binding as ActivityEditTripBinding).closeButton.setOnClickListener(ActivityClickListener(this, 3))
    }
    
    /**
     * Shows the end placeholder and hides the item row; showEndTrip does the reverse.
     */
    fun showNoEndTrips() {
        (binding as ActivityEditTripBinding).noEndTripsView.visibility = View.VISIBLE
        (binding as ActivityEditTripBinding).endTripItemView.visibility = View.GONE
    }
    
    fun showEndTrip(timelineItem: TripEditPresentationModel.TimelineItem) {
        (binding as ActivityEditTripBinding).noEndTripsView.visibility = View.GONE
        (binding as ActivityEditTripBinding).endTripItemView.visibility = View.VISIBLE
        
        (binding as ActivityEditTripBinding).endTripItemView.setOnClickListener(ActionClickListener(3, this, timelineItem))
        
        // The mapper turns the presentation item into an icon, an optional sub-icon and two text
        // rows.
        val endTripItem = tripEditViewModelMapper.toTimelineItem(timelineItem)
        
        (binding as ActivityEditTripBinding).endIconImageView.setImageDrawable(endTripItem.icon)
        
        // When there is no sub-icon its view is hidden explicitly, because an earlier call may
        // have made it visible.
        endTripItem.subIcon?.let {
            (binding as ActivityEditTripBinding).endSubIconImageView.setImageDrawable(it)
            (binding as ActivityEditTripBinding).endSubIconImageView.visibility = View.VISIBLE
        } ?: run {
            (binding as ActivityEditTripBinding).endSubIconImageView.visibility = View.GONE
        }
        
        (binding as ActivityEditTripBinding).endFirstRow.text = endTripItem.firstText
        (binding as ActivityEditTripBinding).endSecondRow.text = endTripItem.secondText
    }
    
    /**
     * Formats the date as setStartDate does, but writes into the tripStart views and attaches a
     * DateViewClickListener that carries the date.
     */
    fun setEndDate(date: LocalDate) {
        val startDateFormatter = DateTimeFormat.forPattern(DateFormats.buildDatePattern(this, false, false, false, true))
        val startDate = startDateFormatter.print(date)
        (binding as ActivityEditTripBinding).tripStartDate.text = startDate
        
        (binding as ActivityEditTripBinding).tripStartView.setOnClickListener(DateViewClickListener(1, this, date))
    }
    
    /**
     * Shows the start placeholder and hides the item row; showStartTrip does the reverse.
     */
    fun showNoStartTrips() {
        (binding as ActivityEditTripBinding).noStartTripsView.visibility = View.VISIBLE
        (binding as ActivityEditTripBinding).startTripItemView.visibility = View.GONE
    }
    
    fun showStartTrip(timelineItem: TripEditPresentationModel.TimelineItem) {
        (binding as ActivityEditTripBinding).noStartTripsView.visibility = View.GONE
        (binding as ActivityEditTripBinding).startTripItemView.visibility = View.VISIBLE
        
        // react when a user clicks on this trip item
        (binding as ActivityEditTripBinding).startTripItemView.setOnClickListener(ItemClickListener(1, this, timelineItem))
        
        // Mapped the same way as the end item; the sub-icon view is hidden below when absent, for
        // the same reason.
        val startTripItem = tripEditViewModelMapper.toTimelineItem(timelineItem)
        
        (binding as ActivityEditTripBinding).iconImageView.setImageDrawable(startTripItem.icon)
        
        startTripItem.subIcon?.let {
            (binding as ActivityEditTripBinding).subIconImageView.setImageDrawable(it)
            (binding as ActivityEditTripBinding).subIconImageView.visibility = View.VISIBLE
        } ?: run {
            (binding as ActivityEditTripBinding).subIconImageView.visibility = View.GONE
        }
        
        (binding as ActivityEditTripBinding).firstRow.text = startTripItem.firstText
        (binding as ActivityEditTripBinding).secondRow.text = startTripItem.secondText
    }
}
