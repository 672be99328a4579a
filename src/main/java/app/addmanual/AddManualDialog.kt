/*
 * Shows a frameless overlay with an add button and a bottom grid sheet of six item types: rental
 * car, point of interest, meeting, flight, hotel and train. onCreateView checks the layout's
 * views, builds the binding and the sheet items, and passes them to the sheet along with showSheet
 * as its show callback. Flight, hotel, car and train either open a two-choice action sheet, whose
 * result listener calls back into openContactUrl or hideSheet, or go straight to their add screen
 * when no booking URL is usable. Closing goes through hideSheet, which slides the sheet down and
 * dismisses the dialog when that slide ends.
 */
package app.addmanual

import android.animation.Animator
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.analytics3.TripNavigationListener
import app.timeline4.TimelineEvent.AnalyticsEvent
import app.ui.base.BaseAnimatorListener
import app.binding.AddManualDialogBinding
import app.events2.EventBus
import app.events2.TripEvent
import app.extensions.isDeepLink
import app.extensions.startActivityNewTask
import app.icons.MapIcons
import app.icons.PackageUtil
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.addManual.flight.AddFlightActivity
import com.ixsatix.travel.mobileui.addManual.hotel.AddHotelActivity
import com.ixsatix.travel.mobileui.addManual.meeting.AddMeetingActivity
import com.ixsatix.travel.mobileui.addManual.rentalCar.AddRentalCarActivity
import com.ixsatix.travel.mobileui.addManual.train.AddTrainActivity
import com.ixsatix.travel.mobileui.alert.AlertDialogFragment
import com.ixsatix.travel.mobileui.alert.AlertModel
import com.ixsatix.travel.mobileui.contact.multi.LorvaLorActivity
import com.ixsatix.travel.mobileui.discover.DiscoverActivity
import com.ixsatix.travel.mobileui.views.actionsheet.ActionSheetActivity
import com.ixsatix.travel.mobileui.views.actionsheet.ActionSheetItem
import com.ixsatix.travel.mobileui.views.bottomGridSheet.BottomGridSheet
import com.google.android.material.floatingactionbutton.FloatingActionButton
import config.AppConfigProvider
import javax.inject.Inject
import timeline.MarkerShape

/**
 * binding is set in onCreateView and read by showSheet and hideSheet, so neither may run before
 * the view has been created.
 */
class AddManualDialog : HiltDialogFragment() {

    /**
     * Shared length in milliseconds of every show and hide animation, so the button rotation, the
     * fades and the sheet slide start and finish together.
     */
    val animationDuration = 250L
    lateinit var binding: AddManualDialogBinding

    /**
     * Read only by hasOnlineBookingTool, for the lorvaLor feature flag.
     */
    @Inject lateinit var appConfiguration: AppConfigProvider

    /**
     * Public and settable, but not assigned anywhere in this class.
     */
    var tracker: TripNavigationListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreateDialog reads this theme back through theme, so setStyle has to run here, before
        // the dialog is built.
        setStyle(STYLE_NO_FRAME, R.style.AddManualDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireContext(), theme) {
            /**
             * Back is routed to hideSheet so the sheet animates out and dismissal waits for the
             * end of the slide instead of happening at once.
             */
            override fun onBackPressed() {
                hideSheet()
            }
        }
    }

    /**
     * Builds one grid entry: the drawable is drawn with its tint inside a closed-circle marker,
     * the label comes from the string resource, and the click handler is passed through unchanged.
     */
    fun createSheetItem(@DrawableRes icon: Int, @ColorRes tint: Int, @StringRes text: Int, OnClick: (View) -> Unit) =
        BottomGridSheet.ButtonModel.ButtonViewModel(
            MapIcons.createIcon(requireContext(), MarkerShape.ClosedCircle, icon to tint),
            getString(text),
            OnClick
        )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent container; the root is later cast to ConstraintLayout, so the
        // layout's root must be that type or the cast throws.
        val view = inflater.inflate(R.layout.dialog_add_manual, null, false)

        // Each required view is looked up in turn; the first missing one is reported
        var missingId = R.id.addTripButton
        val addTripButton = ViewBindings.findChildViewById<FloatingActionButton>(view, R.id.addTripButton)
        if (addTripButton != null) {
            missingId = R.id.backgroundView
            val backgroundView = ViewBindings.findChildViewById<View>(view, R.id.backgroundView)
            if (backgroundView != null) {
                missingId = R.id.bottomGridSheet
                val bottomGridSheet = ViewBindings.findChildViewById<BottomGridSheet>(view, R.id.bottomGridSheet)
                if (bottomGridSheet != null) {
                    missingId = R.id.explainingTextView
                    val explainingTextView = ViewBindings.findChildViewById<TextView>(view, R.id.explainingTextView)
                    if (explainingTextView != null) {
                        missingId = R.id.fabPlaceholder
                        // fabPlaceholder must exist in the layout but is not kept in the binding.
                        if (ViewBindings.findChildViewById<View>(view, R.id.fabPlaceholder) != null) {
                            binding = AddManualDialogBinding(
                                view as ConstraintLayout,
                                addTripButton,
                                backgroundView,
                                bottomGridSheet,
                                explainingTextView
                            )

                            // showSheet rotates this button by 45 degrees, and tapping it closes
                            // the sheet.
                            addTripButton.setOnClickListener {
                                hideSheet()
                            }

                            val items = listOf(
                                createSheetItem(R.drawable.ic_poi_rental_car, R.color.CarRentalColor, R.string.RentalCar) {
                                    // With a usable booking URL the item opens an action sheet
                                    // (request code 13) offering rent or add-booked, with codes 4
                                    // and 5; otherwise it opens the add screen directly.
                                    val url = getString(R.string.onlineBookingToolUrlCarRental)
                                    if (hasOnlineBookingTool(url)) {
                                        val actions = ArrayList<ActionSheetItem>(2)
                                        actions.add(ActionSheetItem(resources.getString(R.string.CarRentalCrossSellHeadline_ml), 4))
                                        actions.add(ActionSheetItem(resources.getString(R.string.AddBookedCarRental), 5))
                                        // One Shown event is logged for each choice the sheet
                                        // presents, the cancel choice included, before the sheet
                                        // opens.
                                        trackEvent("Rent a car_Rental car", "Shown")
                                        trackEvent("Add your booked car_Rental car", "Shown")
                                        trackEvent("Cancel_Rental car", "Shown")
                                        val title = resources.getString(R.string.AddCarRental)
                                        // hideSheet is not called on this path, so the dialog
                                        // stays behind the action sheet until the result callback,
                                        // which receives this dialog, acts.
                                        ActionSheetActivity.show(requireActivity(), title, actions, 13, RentalCarResultCallback(this, url))
                                    } else {
                                        // Without a booking URL only the add path exists, so it is
                                        // logged as Tapped straight away.
                                        trackEvent("Add your booked car_Rental car", "Tapped")
                                        val context = requireContext()
                                        context.startActivityNewTask(Intent().setClass(context, AddRentalCarActivity::class.java))
                                        hideSheet()
                                    }
                                },
                                createSheetItem(R.drawable.ic_point_of_interest, R.color.PointsOfInterestColor, R.string.point_of_interest) {
                                    trackEvent("Point of interest", "Tapped")
                                    DiscoverActivity.start(requireContext(), null, null, true, false, 14)
                                    hideSheet()
                                },
                                createSheetItem(R.drawable.ic_meeting_material, R.color.MeetingColor, R.string.Meeting) {
                                    trackEvent("Meeting", "Tapped")
                                    val context = requireContext()
                                    context.startActivityNewTask(Intent().setClass(context, AddMeetingActivity::class.java))
                                    hideSheet()
                                },
                                createSheetItem(R.drawable.rm_icon_plane, R.color.FlightColor, R.string.Flight) {
                                    // Same pattern as the rental car item, with codes 2 and 3 and
                                    // request code 12; FlightSheetResultListener maps 2 to the
                                    // booking URL and 3 to the add-flight screen.
                                    val url = getString(R.string.onlineBookingToolUrlFlight)
                                    if (hasOnlineBookingTool(url)) {
                                        val actions = ArrayList<ActionSheetItem>(2)
                                        actions.add(ActionSheetItem(resources.getString(R.string.BookAFlight), 2))
                                        actions.add(ActionSheetItem(resources.getString(R.string.AddBookedFlight), 3))
                                        trackEvent("Book a flight_Flight", "Shown")
                                        trackEvent("Add your booked flight_Flight", "Shown")
                                        trackEvent("Cancel_Flight", "Shown")
                                        val title = resources.getString(R.string.AddFlight)
                                        ActionSheetActivity.show(requireActivity(), title, actions, 12, FlightSheetResultListener(this, url))
                                    } else {
                                        trackEvent("Add your booked flight_Flight", "Tapped")
                                        val context = requireContext()
                                        context.startActivityNewTask(Intent().setClass(context, AddFlightActivity::class.java))
                                        hideSheet()
                                    }
                                },
                                createSheetItem(R.drawable.ic_hotel_white, R.color.HotelColor, R.string.Hotel) {
                                    // Codes 0 and 1 with request code 11; HotelSheetResultListener
                                    // maps 0 to the booking URL and 1 to AddHotelActivity.
                                    val url = getString(R.string.onlineBookingToolUrlHotel)
                                    if (hasOnlineBookingTool(url)) {
                                        val actions = ArrayList<ActionSheetItem>(2)
                                        actions.add(ActionSheetItem(resources.getString(R.string.book_a_hotel), 0))
                                        actions.add(ActionSheetItem(resources.getString(R.string.AddBookedHotel), 1))
                                        trackEvent("Book a hotel_Hotel", "Shown")
                                        trackEvent("Add your booked hotel_Hotel", "Shown")
                                        trackEvent("Cancel_Hotel", "Shown")
                                        val title = resources.getString(R.string.add_hotel)
                                        ActionSheetActivity.show(requireActivity(), title, actions, 11, HotelSheetResultListener(this, url))
                                    } else {
                                        trackEvent("Add your booked hotel_Hotel", "Tapped")
                                        // Hotel opens through the screen's own start helper
                                        // instead of an explicit intent like the other items.
                                        AddHotelActivity.start(requireContext())
                                        hideSheet()
                                    }
                                },
                                createSheetItem(R.drawable.rm_icon_train, R.color.TrainColor, R.string.Train) {
                                    // Codes 14 and 15 with request code 16.
                                    val url = getString(R.string.onlineBookingToolUrlTrain)
                                    if (hasOnlineBookingTool(url)) {
                                        val actions = ArrayList<ActionSheetItem>(2)
                                        actions.add(ActionSheetItem(resources.getString(R.string.BookATrain), 14))
                                        actions.add(ActionSheetItem(resources.getString(R.string.AddBookedTrain), 15))
                                        trackEvent("Book a train_Train", "Shown")
                                        trackEvent("Add your booked train_Train", "Shown")
                                        trackEvent("Cancel_Train", "Shown")
                                        val title = resources.getString(R.string.AddTrain)
                                        ActionSheetActivity.show(requireActivity(), title, actions, 16, TrainResultCallback(this, url))
                                    } else {
                                        trackEvent("Add your booked train_Train", "Tapped")
                                        val context = requireContext()
                                        context.startActivityNewTask(Intent().setClass(context, AddTrainActivity::class.java))
                                        hideSheet()
                                    }
                                }
                            )

                            // showSheet is handed over by reference for the sheet to call; the
                            // trailing lambda hides the dialog and then shows an informative alert
                            // built from the EmailAddressCopied and EmailAddressForwardMessage
                            // strings.
                            binding.bottomGridSheet.setupSheet(items, ::showSheet) {
                                hideSheet()
                                // fragmentManager is null once the fragment is no longer attached;
                                // in that case the alert is skipped, but hideSheet has already
                                // run.
                                val fragmentManager = fragmentManager
                                if (fragmentManager != null) {
                                    val color = resources.getColor(R.color.AddManuallyColor, null)
                                    val title = getString(R.string.EmailAddressCopied)
                                    val message = getString(R.string.EmailAddressForwardMessage)
                                    val informative = AlertModel.Informative(R.drawable.ic_emburse_info, color, title, message)
                                    val fragment = AlertDialogFragment()
                                    // The alert model is passed in the fragment arguments under
                                    // the key "alert", so it survives if the fragment is
                                    // recreated.
                                    val arguments = Bundle()
                                    arguments.putParcelable("alert", informative)
                                    fragment.arguments = arguments
                                    fragment.show(fragmentManager, "DialogEmailCopied")
                                }
                            }

                            // Tapping the background view closes the sheet, the same as the add
                            // button.
                            binding.backgroundView.setOnClickListener {
                                hideSheet()
                            }

                            return binding.root
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null. missingId then holds that view's id: if
        // explainingTextView is absent, the message names explainingTextView.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Plays the opening animations. Each alpha is reset to 0 before its fade, so the fade always
     * starts from invisible, even after an interrupted hide.
     */
    private fun showSheet() {
        binding.addTripButton.animate().rotation(45f).setDuration(animationDuration).start()

        binding.backgroundView.alpha = 0f
        binding.backgroundView.animate().alpha(1f).setDuration(animationDuration).start()

        binding.explainingTextView.alpha = 0f
        binding.explainingTextView.animate().alpha(1f).setDuration(animationDuration).start()

        val sheet = binding.bottomGridSheet
        // The state check keeps a repeated call from restarting the slide, and the state is
        // flipped before animating, so a hide issued mid-slide sees Up.
        if (sheet.state == BottomGridSheet.SheetDirection.Down) {
            sheet.state = BottomGridSheet.SheetDirection.Up
            val sheetBinding = sheet.binding
            // The slide starts from hiddenY and ends at 0. setListener(null) clears the dismiss
            // listener that hideSheet may have left on this view's animator, so finishing the
            // slide-in does not dismiss the dialog.
            sheetBinding.sheetLayout.y = sheet.hiddenY
            sheetBinding.sheetLayout.animate().y(0f).setInterpolator(AccelerateDecelerateInterpolator())
                .setDuration(animationDuration).setListener(null).start()
        }
    }

    /**
     * Reverses showSheet: the rotation and the fades run back to 0 from whatever values they
     * currently have. Only the sheet slide carries the dismiss listener, so the dialog is
     * dismissed only when the sheet was Up; if it is already Down, the overlay fades but no
     * dismiss is started here.
     */
    fun hideSheet() {
        binding.addTripButton.animate().rotation(0f).setDuration(animationDuration).start()

        binding.backgroundView.animate().alpha(0f).setDuration(animationDuration).start()

        binding.explainingTextView.animate().alpha(0f).setDuration(animationDuration).start()

        val hiddenCallback = object : BaseAnimatorListener() {
            override fun onAnimationEnd(animation: Animator) {
                // dismissAllowingStateLoss lets the dismissal go through even when the animation
                // ends after the host's state was saved.
                dismissAllowingStateLoss()
            }
        }

        val sheet = binding.bottomGridSheet
        // Flipping to Down first means a second hideSheet during the slide starts no second
        // animation, so the dismiss is queued once.
        if (sheet.state == BottomGridSheet.SheetDirection.Up) {
            sheet.state = BottomGridSheet.SheetDirection.Down
            sheet.binding.sheetLayout.animate().y(sheet.hiddenY).setInterpolator(AccelerateDecelerateInterpolator())
                .setDuration(animationDuration).setListener(hiddenCallback).start()
        }
    }

    // An empty url opens the contact overview instead of a booking tool
    fun openContactUrl(url: String) {
        if (url.isNotEmpty()) {
            // Deep links are posted as in-app navigation; any other URL is handed to PackageUtil.
            if (requireContext().isDeepLink(url)) {
                EventBus.post(TripEvent.OpenDeepLink(url))
            } else {
                PackageUtil.openUrl(requireContext(), url)
            }
        } else {
            LorvaLorActivity.start(requireContext(), true)
        }
        // Every branch ends here, so the sheet slides out and the dialog is dismissed after any of
        // them.
        hideSheet()
    }

    /**
     * Decides whether a booking choice is offered. A URL containing deeplink/lorvalor counts only
     * while the lorvaLor feature is enabled, any other non-empty URL counts, and "" gives false,
     * so that item opens its add screen directly.
     */
    fun hasOnlineBookingTool(url: String): Boolean {
        if (url.contains("deeplink/lorvalor")) {
            return appConfiguration.get().features.lorvaLor.isEnabled
        }
        return url.isNotEmpty()
    }

    /**
     * Every event carries the fixed label "Manually add item"; nothing is sent while tracker is
     * null.
     */
    fun trackEvent(name: String, action: String) {
        tracker?.track(AnalyticsEvent.ItemAction(name, action, "Manually add item"))
    }

    /** The close button: slides the sheet out, then dismisses. */
    fun onCloseClick() = hideSheet()

}
