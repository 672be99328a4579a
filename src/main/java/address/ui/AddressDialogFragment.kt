/*
 * Shows an address in a dialog with a map marker, a title and a spinner for choosing the language
 * the address is shown in. The launcher packs the title, coordinate and address into arguments,
 * and onCreateView builds the binding. onViewCreated then reads the arguments, fills the spinner,
 * and either shows a generic error when an argument is missing or fills in the text and asks the
 * map for a callback. Later taps go through listener classes that reach this dialog again through
 * the presenter's view, so the presenter must hold this fragment as its view. The presenter is
 * stopped in onStop, and the child map fragment is removed in onDestroy.
 */
package address.ui

import address.AddressPresenter
import address.AddressPresenterProvider
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBindings
import app.binding.SpinnerRowBinding
import app.extensions.getSupportedLanguage
import app.flight.model.CoordinatePresentationModel
import app.fragment.injection.ErrorDialogHelper
import app.ui.base.BaseActivity
import com.emburse.allianz.travel.R
import com.ixsatix.travel.enterprise.repository.sharedPreferences.PreferencesHelper
import com.ixsatix.travel.mobileui.model.CoordinateViewModel
import com.ixsatix.travel.mobileui.views.spinner.StatefulSpinner
import com.google.android.gms.maps.SupportMapFragment
import mobileui.mapper.CoordinateMapper
import java.util.Locale
import javax.inject.Inject

class AddressDialogFragment : BaseDialogFragment(), AddressPresenterProvider {
    /**
     * Besides this class, ExpandMapClickListener and LanguageSelectedListener read it; its address
     * is set in onViewCreated and reused for every language change.
     */
    @Inject
    internal lateinit var addressPresenter: AddressPresenter
    @Inject
    internal lateinit var coordinateMapper: CoordinateMapper
    @Inject
    internal lateinit var adapter: LanguageAdapter
    @Inject
    internal lateinit var errorHelper: ErrorDialogHelper
    @Inject
    internal lateinit var preferencesHelper: PreferencesHelper

    /**
     * Assigned only in onCreateView; because it is lateinit, reading it any earlier throws.
     */
    lateinit var binding: DialogAddressBinding

    /**
     * Dismisses with state loss allowed, so closing does not throw after the host's state has
     * already been saved.
     */
    override fun close() {
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate because the style must be set before the dialog is built; it
        // removes the title bar and applies the rounded-corner theme.
        setStyle(STYLE_NO_TITLE, R.style.Light_Dialog_Rounded_Corners)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.dialog_address, group, false)
        // viewId always holds the id being looked up, so a failed lookup names that view in the
        // exception below; for example, a missing expand button leaves it at R.id.expandMapButton.
        var viewId = R.id.addressTextView
        val addressTextView = ViewBindings.findChildViewById<TextView>(rootView, viewId)
        if (addressTextView != null) {
            viewId = R.id.background
            // The background, the language label and the shadow line are never stored in the
            // binding, yet a missing one still aborts inflation.
            val background = ViewBindings.findChildViewById<View>(rootView, viewId)
            if (background != null) {
                viewId = R.id.changeLanguageTextView
                val changeLanguageTextView = ViewBindings.findChildViewById<TextView>(rootView, viewId)
                if (changeLanguageTextView != null) {
                    // The root itself is the content layout whose constraints
                    // ExpandMapClickListener rewrites.
                    val contentLayout = rootView as ConstraintLayout
                    viewId = R.id.doneButton
                    val doneButton = ViewBindings.findChildViewById<TextView>(rootView, viewId)
                    if (doneButton != null) {
                        viewId = R.id.expandMapButton
                        val expandMapButton = ViewBindings.findChildViewById<ImageView>(rootView, viewId)
                        if (expandMapButton != null) {
                            viewId = R.id.languageSelectionGroup
                            val group0 = ViewBindings.findChildViewById<Group>(rootView, viewId)
                            if (group0 != null) {
                                viewId = R.id.languageSpinner
                                val spinner = ViewBindings.findChildViewById<StatefulSpinner>(rootView, viewId)
                                if (spinner != null) {
                                    viewId = R.id.shadowLine
                                    val shadowLine = ViewBindings.findChildViewById<ImageView>(rootView, viewId)
                                    if (shadowLine != null) {
                                        viewId = R.id.titleTextView
                                        val titleTextView = ViewBindings.findChildViewById<TextView>(rootView, viewId)
                                        if (titleTextView != null) {
                                            binding = DialogAddressBinding(
                                                rootView as ConstraintLayout,
                                                addressTextView,
                                                contentLayout,
                                                doneButton,
                                                expandMapButton,
                                                group0,
                                                spinner,
                                                titleTextView
                                            )
                                            return binding.root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = rootView.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The map child fragment is removed only while the host activity exists and is not
        // destroyed.
        val fragment = childFragmentManager.findFragmentById(R.id.mapAddressView)
        if (fragment != null && activity != null && !activity!!.isDestroyed) {
            childFragmentManager.beginTransaction().remove(fragment).commit()
        }
    }

    override fun onStart() {
        super.onStart()
        // only verifies that the presenter has been injected
        addressPresenter
    }

    /**
     * Stops the presenter each time the dialog leaves the screen.
     */
    override fun onStop() {
        super.onStop()
        (addressPresenter as AddressPresenter).stop()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Kind 0 makes the listener dismiss this dialog.
        binding.doneButton.setOnClickListener(MultiActionClickListener(this, 0))
        val title = requireArguments().getString(KEY_TITLE)
        val coordinate =
            requireArguments().getParcelable<Parcelable>(KEY_COORDINATE) as CoordinateViewModel?
        val address = requireArguments().getString(KEY_ADDRESS)
        //create spinner with available languages
        val context = requireContext()
        val userLanguage = context.getSupportedLanguage()
        val languageCodes = resources.getStringArray(R.array.addressTranslationLanguageCodes)
        // Each code becomes a model whose first field is the language's name in that language and
        // whose second field is its name in the user's language; for code "de" with user language
        // "en", that gives ("Deutsch", "German", "de").
        val languages = languageCodes.map { code ->
            val originalLanguage = Locale(code).getDisplayLanguage(Locale(userLanguage))
            val translatedLanguage = Locale(code).getDisplayLanguage(Locale(code))
            LanguageViewModel(translatedLanguage, originalLanguage, code)
        }
        adapter.addAll(languages)
        binding.languageSpinner.adapter = adapter
        binding.languageSpinner.setSpinnerStateListener(adapter)
        // A stored code restores the earlier choice by finding its position in the same list the
        // adapter was filled from.
        val selectedLanguage = preferencesHelper.getTaxiLangugeCode()
        if (selectedLanguage != null) {
            val selectedPosition =
                languages.indexOfFirst { it.languageCode == selectedLanguage }
            binding.languageSpinner.setSelection(selectedPosition)
        }
        // Receives the same list, so spinner positions map directly onto languages.
        binding.languageSpinner.onItemSelectedListener =
            LanguageSelectedListener(languages, this)
        binding.expandMapButton.setOnClickListener(ExpandMapClickListener(this))
        var model: CoordinatePresentationModel? = null
        if (coordinate != null) {
            model = coordinateMapper.toPresentationModel(coordinate)
        }
        val presenter = addressPresenter as AddressPresenter
        // A missing title, address or coordinate shows the generic error instead of filling the
        // dialog.
        if (title == null || model == null || address == null) {
            val dialog = presenter.view as AddressDialogFragment
            val errorHelper = dialog.errorHelper
            val activity = dialog.requireActivity()
            DismissOnErrorCallback(dialog)
            errorHelper.showGenericError(activity)
        } else {
            // Stored on the presenter so that LanguageSelectedListener can request this address in
            // another language.
            presenter.address = address
            // The presenter's view is cast back to this dialog, and its map child fragment gets a
            // kind 0 callback that places a marker on the model's coordinate.
            val dialog = presenter.view as AddressDialogFragment
            dialog.binding.titleTextView.text = title
            val mapFragment =
                dialog.childFragmentManager.findFragmentById(R.id.mapAddressView) as SupportMapFragment?
            mapFragment?.getMapAsync(MapReadyCallback(model, 0))
            dialog.binding.addressTextView.text = address
        }
    }

    companion object {
        /**
         * Argument keys shared by the launcher, which writes them, and onViewCreated, which reads
         * them.
         */
        private const val KEY_COORDINATE = "coordinate"
        private const val KEY_ADDRESS = "address"
        private const val KEY_TITLE = "title"

        /** Shows the dialog for a timeline item's "show taxi driver" action. */
        @JvmStatic
        fun openDialog(activity: androidx.fragment.app.FragmentActivity, title: String, coordinate: CoordinateViewModel, address: String) =
            AddressDialogLauncher.show(activity, title, coordinate, address)

        /** Shows the dialog for a place or trip item on the discover map. */
        @JvmStatic
        fun show(activity: androidx.fragment.app.FragmentActivity, title: String, coordinate: CoordinateViewModel, address: String) =
            AddressDialogLauncher.show(activity, title, coordinate, address)
    }

    object AddressDialogLauncher {

        fun show(
            activity: androidx.fragment.app.FragmentActivity,
            title: String,
            coordinate: CoordinateViewModel,
            address: String
        ) {
            // All three values go into the arguments bundle, so onViewCreated can read them back
            // through requireArguments.
            val fragment = AddressDialogFragment()
            val bundle = Bundle()
            bundle.putString(KEY_TITLE, title)
            bundle.putParcelable(KEY_COORDINATE, coordinate)
            bundle.putString(KEY_ADDRESS, address)
            fragment.arguments = bundle
            // Shown under the tag AddressDialog on the activity's support fragment manager.
            fragment.show(activity.supportFragmentManager, "AddressDialog")
        }
    }
}
