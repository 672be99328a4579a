/*
 * Runs the manual add-flight screen. A scrolling list holds a form with a flight number field, a
 * departure date, a boarding-pass scan button and an error slot, and a second non-scrolling list
 * holds one Add to Timeline button. Tapping the button starts a pulsing animation, switches the
 * presenter to Saving, re-renders the form disabled, checks the flight number and asks the
 * presenter to search. The presenter reports back through updateComponents or
 * showCantAddFlightError, which re-enable the form. A scanned boarding pass goes to the presenter
 * as text, and the fields errorItems, errorPlaceholderPosition and pulsatingAnimation are shared
 * between these paths.
 */
package com.ixsatix.travel.mobileui.addManual.flight

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.alert.AlertModel
import app.ui.addflight.AddFlightFragmentBase
import app.ui.addflight.ActionToAlertFragment
import app.ui.addflight.CloseIfIdleAction
import app.ui.addflight.DateSelectedListener

import app.ui.addflight.FlightNumberChanged

import app.ui.addflight.CameraPermissionClick
import app.ui.addflight.FlightButtonBackground
import app.ui.addflight.EnableRootLayout
import app.ui.addflight.EnableRootLayoutSecond
import app.ui.base.AnimationStateHolder

import app.listing.ComponentListAdapter
import app.component.ButtonViewModel
import app.component.ComponentListViewModel
import app.component.ComponentSearchFieldViewModel
import app.component.ComponentViewModel
import app.component.DateFieldViewModel
import app.component.ComponentDividerViewModel
import app.component.ComponentIconTextButtonViewModel
import app.component.ShadowViewModel
import app.component.SpaceViewModel
import app.binding.DualRecyclerPanelBinding
import app.binding.FrameMessageBinding
import app.session.SessionHolder
import addflight.AddFlightContract
import addflight.AddFlightModeHolder
import addflight.AddFlightPresenter
import addflight.AddFlightView
import addflight.FlightLegsSelectedAction
import app.flight.model2.AddFlightPresentationModel
import app.flight.model2.AddFlightPresentationModel.AddFlightField
import app.flight.model2.FlightSearchException
import app.timeline4.TimelineEvent
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import java.util.Arrays
import javax.inject.Inject

class AddFlightFragment :
    AddFlightFragmentBase<DualRecyclerPanelBinding>(),
    AddFlightView {

    @Inject
    lateinit var tracker: SessionHolder

    /**
     * Assigned in onViewCreated, so setAddToTimelineEnabled or updateComponents called before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var buttonComponentAdapter: ComponentListAdapter

    /**
     * Created once per setupAddToTimelineButton call. Within this class it reaches its adapter
     * only through setAddToTimelineEnabled.
     */
    private lateinit var addToTimelineButton: ButtonViewModel

    /**
     * Index of the ErrorPlaceholder row, recomputed by every buildComponents call. It is 7 for the
     * current list and stays 0 until the first build.
     */
    private var errorPlaceholderPosition = 0

    /**
     * Typed as the contract, but the button action casts it to AddFlightPresenter, so any other
     * implementation throws ClassCastException on tap.
     */
    @Inject
    lateinit var addFlightPresenter: AddFlightContract

    /**
     * Null until the first accepted tap, then replaced by each later accepted tap.
     */
    var pulsatingAnimation: AnimationStateHolder? = null

    override fun getScreenName(): String = "Add Flight"

    /**
     * True when there is no holder or animation, when the animation has not started, or when it
     * has ended. A started, unfinished animation makes it false, and button taps are then ignored.
     */
    private val isNotAnimating: Boolean
        get() = !((pulsatingAnimation?.animation?.hasStarted() == true) && (pulsatingAnimation?.animation?.hasEnded() == false))

    /**
     * Binds by hand. missingId is moved forward before each lookup, so the exception names the
     * view that was actually absent. If the layout root is not a ConstraintLayout, the cast throws
     * ClassCastException.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, ): DualRecyclerPanelBinding {
        val view = inflater.inflate(R.layout.fragment_add_flight, container, false)
        var missingId = R.id.buttonsRecyclerView
        val buttonsRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.buttonsRecyclerView)
        if (buttonsRecyclerView != null) {
            missingId = R.id.componentsRecyclerView
            val componentsRecyclerView =
                ViewBindings.findChildViewById<RecyclerView>(view, R.id.componentsRecyclerView)
            if (componentsRecyclerView != null) {
                return DualRecyclerPanelBinding(view as ConstraintLayout, buttonsRecyclerView, componentsRecyclerView)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Points the base class at the form list rather than the button list.
     */
    override val recyclerView: RecyclerView get() = binding.componentsRecyclerView

    /**
     * Ends the host activity, or does nothing when the fragment is detached.
     */
    override fun close() = activity?.finish() ?: Unit

    /**
     * The same list object is given to the ErrorPlaceholder row in every buildComponents call.
     */
    val errorItems = ArrayList<ComponentViewModel>()

    /**
     * Empties the error rows and rebinds only the placeholder row. Nothing is notified while
     * adapter is null.
     */
    fun refreshErrorPlaceholder() {
        errorItems.clear()
        adapter?.notifyItemChanged(errorPlaceholderPosition)
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setStatusBarColorRes(R.color.AddManuallyColor)
        setupBackButton(this, CloseIfIdleAction(this))

        // Title in Toolbar
        val title = getString(R.string.add_flight)
        showMessage(title)

        setAppBarVisible(true)

        // The button list gets its own adapter, separate from the base class adapter used for the
        // form.
        buttonComponentAdapter = ComponentListAdapter(requireContext())
        with(binding.buttonsRecyclerView) {
            // Scrolling is turned off so the button list stays fixed while the form list scrolls.
            layoutManager = object : LinearLayoutManager(this.context) {
                override fun canScrollVertically() = false
            }
            adapter = buttonComponentAdapter
        }

        analytics.track(TimelineEvent.BannerEvent.AddFlightShown)

        setupAddToTimelineButton()

        // The form is reset after the button is built and before back handling is attached.
        addFlightPresenter.resetForm()
        // Tied to the view lifecycle so the callback goes away with the view. It routes a system
        // back press to the same closeIfIdle path as the toolbar back button.
        requireActivity().onBackPressedDispatcher.addCallback(
            this.viewLifecycleOwner,
        ) {
            addFlightPresenter.closeIfIdle()
        }
    }

    /**
     * Restricts the scanner to PDF417 barcodes and hands the options to the launcher registered
     * below.
     */
    @app.permissions.PermissionCallbackMethod(11)
    fun openBoardingPassScanner() {
        val options = ScanOptions()
        options.setDesiredBarcodeFormats(Arrays.asList("PDF_417"))
        barcodeScannerLauncher.launch(options)
    }

    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * fragment is started. A cancelled scan gives null contents and is ignored.
     */
    private val barcodeScannerLauncher: ActivityResultLauncher<ScanOptions> =
        registerForActivityResult(ScanContract()) { scan -> val result: String? = scan.contents
            if (result != null) {
                addFlightPresenter.onBoardingPassScanned(result as String)
            }
        }

    /**
     * Calls markNeutral on any earlier animation holder before building a new button, so a rebuilt
     * view does not start in a stale state.
     */
    fun setupAddToTimelineButton() {
        pulsatingAnimation?.markNeutral()
        addToTimelineButton = ButtonViewModel(
            id = "AddToTimeline",
            label = requireContext().getString(R.string.add_to_timeline),
            textColor = requireContext().getColor(R.color.white),
            background = ButtonViewModel.ButtonKind.SolidKind(requireContext().getColor(R.color.ButtonColor)),
            size = ButtonViewModel.ButtonSize.Large,
            action = { binding ->
                if (isNotAnimating) {
                    (binding as FrameMessageBinding).rootLayout.takeIf { it.isEnabled }?.let { button ->
                        val animation = AnimationUtils.loadAnimation(context, R.anim.pulsating_infinite)
                        val fragment = this
                        // The holder keeps the background, neutral and success handlers that
                        // markNeutral, markFail and the success path use later.
                        pulsatingAnimation = AnimationStateHolder(
                            animation,
                            background = FlightButtonBackground(fragment, binding),
                            neutral = EnableRootLayout(binding),
                            success = EnableRootLayoutSecond(binding),
                        )
                        button.startAnimation(animation)
                        val flightPresenter = addFlightPresenter as AddFlightPresenter
                        // Saving mode is set before validation, so an error raised below is
                        // handled while the presenter is already in Saving.
                        flightPresenter.modeHolder.mode = AddFlightModeHolder.AddFlightMode.Saving
                        val flightView = flightPresenter.view as AddFlightFragment
                        val flightModel = flightPresenter.flightModel
                        // Errors are cleared, the form is shown disabled and the button is turned
                        // off before validation. A validation error shown by showError can then
                        // replace this state.
                        flightView.refreshErrorPlaceholder()
                        flightView.submitItems(flightView.buildComponents(flightModel, false, emptyList()))
                        flightView.setAddToTimelineEnabled(false)
                        try {
                            // The flight number must be present and 3 to 7 characters long before searching
                            val flightNumber = flightPresenter.flightModel.flightNumber
                                ?: throw FlightSearchException.MissingFieldsException
                            val length = flightNumber.length
                            // Only 3 to 7 characters pass: "AB1" (3) and "AB12345" (7) are
                            // searched, while "AB" (2) or "AB123456" (8) raise
                            // DepartureDateException, which the presenter shows as the
                            // flight-number-length error.
                            if (length < 3 || length > 7) {
                                throw FlightSearchException.DepartureDateException
                            }
                            // Only a flight number that passed both checks reaches the search.
                            flightPresenter.search(FlightLegsSelectedAction(flightPresenter))
                        } catch (error: FlightSearchException) {
                            // Validation and search failures of the FlightSearchException type go
                            // to the presenter's error display.
                            flightPresenter.showError(error)
                        } catch (error: Exception) {
                            logging.Logger.d("THIS SHOULD NOT HAPPEN: $error")
                        }
                        // Tracked on every accepted tap, whether validation passes or fails.
                        analytics.track(TimelineEvent.BannerEvent.AddToTimelineTapped)
                    }
                }
            },
        )
    }

    /**
     * Called when the presenter finishes. It calls markFail, rebuilds the form enabled with the
     * invalid fields flagged and turns the button back on. The two notify calls force a full
     * rebind of the form and a rebind of the single button row.
     */
    fun updateComponents(flightModel: AddFlightPresentationModel, invalidFields: List<AddFlightField>) {
        pulsatingAnimation?.markFail()

        val items = buildComponents(flightModel, true, invalidFields)
        submitItems(items)

        setAddToTimelineEnabled(true)

        adapter?.notifyDataSetChanged()
        buttonComponentAdapter.notifyItemChanged(0)
    }

    /**
     * Opens the alert screen first, then restores an editable form with no fields flagged.
     */
    fun showCantAddFlightError(presentationModel: AddFlightPresentationModel) {
        val title = getString(R.string.CantAddFlightMessage)
        pulsatingAnimation?.markFail()
        val data = AlertModel.StandardWithRandomTitle(
            com.emburse.allianz.travel.R.drawable.ic_error,
            resources.getColor(R.color.AddManuallyColor, null),
            title,
        )
        findNavController().navigate(
            ActionToAlertFragment(data),
        )
        updateComponents(presentationModel, emptyList())
    }

    /**
     * Builds the form in a fixed order. enabled controls the two inputs and the scan button, and
     * invalidFields sets the error state of the flight number and date fields. The regex matches
     * every character other than ASCII letters and digits, so in "LH 123" only the space matches.
     */
    fun buildComponents(
        flightModel: AddFlightPresentationModel,
        enabled: Boolean,
        invalidFields: List<AddFlightField>,
    ): List<ComponentViewModel> = listOf(
        ComponentSearchFieldViewModel(
            id = "FlightNumber",
            label = requireContext().getString(R.string.flight_number),
            hint = requireContext().getString(R.string.ExampleFlightNumber),
            initialText = flightModel.flightNumber,
            icon = R.drawable.ic_airplane,
            enabled = enabled,
            isError = invalidFields.contains(AddFlightField.FLIGHT_NUMBER),
            actionIcon = SearchIcon.DEFAULT,
            disallowCharacters = Regex("[^A-Za-z0-9]"),
            allCaps = true,
            imeAction = EditorInfo.IME_ACTION_DONE,
            onTextChanged = FlightNumberChanged(this),
            onClickAction = SearchFieldClickHandler(this),
        ),
        ComponentDividerViewModel(id = "FlightNumberInnerDivider"),
        DateFieldViewModel(
            id = "DepartureDate",
            label = requireContext().getString(R.string.DepartureDate),
            initialValue = flightModel.departureDate?.toDateTimeAtStartOfDay(),
            icon = R.drawable.ic_airplane,
            enabled = enabled,
            kind = DateFieldViewModel.DateKind.Date,
            isError = invalidFields.contains(AddFlightField.DEPARTURE_DATE),
            onValueChanged = DateSelectedListener(this),
        ),
        ShadowViewModel(id = "DepartureDateShadow"),
        SpaceViewModel("DepartureDateSpace", 8),
        ComponentIconTextButtonViewModel(
            id = "BoardingPassScannerButton",
            icon = R.drawable.ic_boarding_pass,
            iconTint = R.color.Action,
            text = getString(R.string.OrScanYourBoardingPass),
            action = CameraPermissionClick(enabled, this),
        ),
        ShadowViewModel(id = "BoardingPassShadow"),
        ComponentListViewModel(id = "ErrorPlaceholder", items = errorItems),
        SpaceViewModel("BottomSpace", 24),
    ).also { viewModels ->
        errorPlaceholderPosition = viewModels.indexOfFirst { it.id == "ErrorPlaceholder" }
    }

    /**
     * Changes the one shared button model and submits it again as a one-item list.
     */
    fun setAddToTimelineEnabled(enabled: Boolean) {
        addToTimelineButton.enabled = enabled
        buttonComponentAdapter.submitList(listOf(addToTimelineButton))
    }

    /**
     * Stops the presenter on fragment destruction, not on view destruction, so it outlives a view
     * that is recreated.
     */
    override fun onDestroy() {
        super.onDestroy()
        addFlightPresenter.stop()
    }

    /**
     * Hands permission results to PermissionHelper with this fragment as the target.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray, ) {
        app.permissions.PermissionHelper.dispatchPermissionResults(
            requestCode,
            permissions,
            grantResults,
            this,
        )
    }
}
