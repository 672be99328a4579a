/*
 * Shows the user's calendar accounts as switch rows and offers add rows for a local calendar,
 * Google and Outlook, filtered by the providers the app configuration enables and by the read
 * calendar permission. onViewCreated sets up the state the rest depends on: it reads the
 * configuration model and provider flags, starts the account load through the presenter and, when
 * Microsoft is enabled, creates the MSAL client that authorizeAccount uses. User actions leave
 * through listener objects that hold this fragment and reach the presenter, the permission
 * handling or the alert helpers. Back presses save account settings through the presenter.
 */
package calendar.account

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.emburse.allianz.travel.R
import com.ixsatix.travel.enterprise.model.userPreferences.CalendarAccount
import com.ixsatix.travel.mobileui.alert.AlertDialogFragment
import com.ixsatix.travel.mobileui.alert.AlertModel
import com.ixsatix.travel.mobileui.manageCalendars.ManageCalendarsFragmentConfigurationModel
import com.microsoft.identity.client.AcquireTokenParameters
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.PublicClientApplication
import app.analytics.ManageCalendarsAnalytics
import app.binding.ListContainerBinding
import app.calendar.CalendarsLoadObserver
import app.calendar.CalendarsPresenter
import app.calendar.CalendarsPresenterImpl
import app.calendar.CalendarsView
import app.component.ComponentImageTextIconViewModel
import app.component.ComponentImageTextSwitchViewModel
import app.component.ComponentViewModel
import app.component.DividerViewModel
import app.component.TextViewModel
import app.config.AppConfigurationModel
import app.extensions.FocusAccessibilityAction
import app.extensions.FragmentAccessibilityHelper
import app.permissions.PermissionCallbackMethod
import app.permissions.PermissionHelper
import app.ui.base.BaseBindingFragment
import calendar.model.ManageCalendarsPresentationModel
import config.AppConfigProvider
import ui.padding.Padding
import javax.inject.Inject

/**
 * Each use of the injected presenter below casts it to CalendarsPresenterImpl to reach its use
 * cases and methods, although it is declared as CalendarsPresenter.
 */
class ManageCalendarsFragment : InjectableFragment<ListContainerBinding>(), CalendarsView {
    @Inject
    lateinit var manageCalendarsPresenter: CalendarsPresenter

    @Inject
    lateinit var analytics: ManageCalendarsAnalytics

    @Inject
    lateinit var appConfiguration: AppConfigProvider
    var pendingAccount: CalendarAccount? = null
    /**
     * Stays null until MultipleAccountCreatedListener.onCreated stores the client, and stays null
     * for good when Microsoft is not enabled.
     */
    var msalApplication: IMultipleAccountPublicClientApplication? = null
    /**
     * Records the account passed to authorizeAccount, because the token result arrives later
     * through OutlookAuthCallback, which holds this fragment rather than the account.
     */
    var authAccount: CalendarAccount? = null
    var configurationModel: ManageCalendarsFragmentConfigurationModel? = null
    /**
     * Both flags stay false until onViewCreated reads the app configuration, so renderAccounts run
     * before that hides every Google and Outlook row.
     */
    var googleEnabled: Boolean = false
    var microsoftEnabled: Boolean = false

    /**
     * Registered in the property initializer, at construction, because the Activity Result API
     * requires registration before the fragment is created; results go to ResultHandler with this
     * fragment.
     */
    val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ResultHandler(this)
    )

    /**
     * lateinit: a getScreenName call before onViewCreated assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var screenName: String

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ListContainerBinding = inflateManageCalendars(inflater, container)

    override val recyclerView: RecyclerView get() = binding.componentsRecyclerView

    override fun close() {
        // The result is set on the activity's fragment manager before the pop, so a listener
        // registered there for MANAGE_CALENDARS_REQUEST_KEY receives true under
        // MANAGE_CALENDARS_RESULT_KEY.
        requireActivity().supportFragmentManager.setFragmentResult(
            "MANAGE_CALENDARS_REQUEST_KEY",
            bundleOf(
                "MANAGE_CALENDARS_RESULT_KEY" to true
            )
        )
        FragmentAccessibilityHelper.updateAccessibility(this)
        // popBackStack only enqueues the pop; the fragment manager performs it on its next pass.
        requireActivity().supportFragmentManager.popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The configuration model and screenName are set before super.onViewCreated, so base-class
        // code run there that calls getScreenName finds a value; without a model the title falls
        // back to "Manage Calendars".
        configurationModel = arguments?.getParcelable("MANAGE_CALENDARS_CONFIGURATION_MODEL")
        screenName = configurationModel?.screenName ?: "Manage Calendars"
        super.onViewCreated(view, savedInstanceState)
        // Each flag is true only if its provider appears in the business calendars content
        // providers; the configuration is fetched once per flag.
        googleEnabled = appConfiguration.get().features.businessCalendars.contentProviders.contains(AppConfigurationModel.Features.Feature.BusinessCalendars.CalendarProvider.Google)
        microsoftEnabled = appConfiguration.get().features.businessCalendars.contentProviders.contains(AppConfigurationModel.Features.Feature.BusinessCalendars.CalendarProvider.Microsoft)
        (activity as? AppCompatActivity)?.setSupportActionBar(baseBinding.toolbar)
        setStatusBarColorRes(configurationModel?.backgroundColor ?: R.color.ProfileColor)
        setupBackButton(SignOutAction(this))
        showMessage(configurationModel?.screenName ?: "Manage Calendars")
        setAppBarVisible(true)
        val textView = baseBinding.toolbar.findViewById<View>(R.id.textView)
        lifecycleScope.launchWhenResumed(FocusAccessibilityAction(textView))
        val presenterImpl = manageCalendarsPresenter as CalendarsPresenterImpl
        // Starts the account load with a null argument; CalendarsLoadObserver gets the presenter
        // so it can hand the result back to it.
        presenterImpl.calendarAccountsUseCase.execute(CalendarsLoadObserver(presenterImpl), null)
        if (microsoftEnabled) {
            // The client is created asynchronously from the raw MSAL configuration resource, so
            // msalApplication is still null when this call returns.
            PublicClientApplication.createMultipleAccountPublicClientApplication(
                requireActivity().applicationContext,
                R.raw.emburse_msal_config,
                MultipleAccountCreatedListener(this)
            )
        }
        // Tied to viewLifecycleOwner, so the callback is removed with the view; while it is
        // registered and enabled it takes the back press, and the default back navigation does not
        // run.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            (manageCalendarsPresenter as CalendarsPresenterImpl).saveAccountSettings()
        }
    }

    fun authorizeAccount(account: CalendarAccount?) {
        authAccount = account
        // The interactive sign-in starts from the current activity and asks for user profile,
        // OpenID and calendar read scopes.
        val parameters = AcquireTokenParameters.Builder()
            .startAuthorizationFromActivity(requireActivity())
            .withScopes(listOf("User.Read", "OpenId", "Calendars.Read"))
            .withCallback(OutlookAuthCallback(this))
            .build()
        // When the client is not created yet, the safe call skips the request without error,
        // though authAccount has already been replaced.
        msalApplication?.acquireToken(parameters)
    }

    /**
     * Builds two sections, each led by its label only when it has rows, and submits them as one
     * list: active accounts first, then add rows. The read calendar permission is checked once per
     * call, so a grant shows up on the next render.
     */
    fun renderAccounts(model: ManageCalendarsPresentationModel) {
        val items = mutableListOf<ComponentViewModel>()
        val localCalendarAccessGranted = PermissionHelper.hasPermissions(requireContext(), Manifest.permission.READ_CALENDAR)

        items.addAll(
            buildList {
                // An account is shown only when its provider is enabled or, for the local
                // calendar, the permission is granted.
                val accounts = model.calendarAccounts.filter { account ->
                    when (account.accountType) {
                        CalendarAccount.Type.Google -> googleEnabled
                        CalendarAccount.Type.Outlook -> microsoftEnabled
                        CalendarAccount.Type.LocalCalendar -> localCalendarAccessGranted
                    }
                }

                val activeCalendarItems = accounts.mapIndexed { index, account ->
                    val withDivider = index != accounts.size - 1
                    val type = account.accountType
                    val userName = account.userName

                    listOfNotNull(
                        ComponentImageTextSwitchViewModel(
                            id = "ActiveCalendarComponent$type$userName",
                            isChecked = account.isEnabled,
                            leftIcon = when (type) {
                                CalendarAccount.Type.Google -> R.drawable.ic_google
                                CalendarAccount.Type.Outlook -> R.drawable.ic_outlook
                                CalendarAccount.Type.LocalCalendar -> R.drawable.emburse_ic_calendar
                            },
                            tintColorLeftIcon = when (type) {
                                // Only the local calendar icon gets a black tint; Google and
                                // Outlook icons get none.
                                CalendarAccount.Type.Google -> null
                                CalendarAccount.Type.Outlook -> null
                                CalendarAccount.Type.LocalCalendar -> resources.getColor(R.color.black, null)
                            },
                            leftTitle = when (type) {
                                CalendarAccount.Type.Google -> getString(R.string.Google)
                                CalendarAccount.Type.Outlook -> getString(R.string.Outlook)
                                CalendarAccount.Type.LocalCalendar -> getString(R.string.LocalCalendar)
                            },
                            rightTitle = account.userName,
                            switchListener = CalendarAccountToggleHandler(this@ManageCalendarsFragment, account),
                            leftTitleContentDescription = when (type) {
                                CalendarAccount.Type.Google -> getString(R.string.GoogleAccount) + account.userName
                                CalendarAccount.Type.Outlook -> getString(R.string.OutlookAccount) + account.userName
                                CalendarAccount.Type.LocalCalendar -> getString(R.string.LocalCalendar)
                            },
                            rightTitleContentDescription = when (type) {
                                // With no userName, the right title's description falls back to
                                // the account type's string.
                                CalendarAccount.Type.Google -> account.userName ?: getString(R.string.GoogleAccount)
                                CalendarAccount.Type.Outlook -> account.userName ?: getString(R.string.OutlookAccount)
                                CalendarAccount.Type.LocalCalendar -> getString(R.string.LocalCalendar)
                            }
                        ),
                        if (withDivider) {
                            DividerViewModel(id = "ActiveCalendarDivider${account.accountType}${account.userName}")
                        } else null
                    )
                }.flatten()

                // With no visible accounts, neither the label nor any rows are added.
                if (activeCalendarItems.isNotEmpty()) {
                    add(TextViewModel("ActiveCalendarsLabel", getString(R.string.ActiveCalendars), R.style.DSFontP2, R.color.SupportText, R.color.white, padding = Padding(bottom = 16, left = 24, right = 24, top = 32)))
                }
                addAll(activeCalendarItems)
            }
        )

        items.addAll(
            buildList {
                val telemetryLabel = TextViewModel("AddMoreCalendarsLabel", getString(R.string.AddMoreCalendars), R.style.DSFontP2, R.color.SupportText, R.color.white, padding = Padding(bottom = 16, left = 24, right = 24, top = 32))
                // The local add row and its divider appear only while the permission is missing:
                // takeUnless then yields the list, otherwise null, which orEmpty turns into an
                // empty list.
                val telemetryLocalCalendar = listOf(
                    ComponentImageTextIconViewModel(
                        id = "LocalCalendarAddComponent",
                        iconRes = R.drawable.emburse_ic_calendar,
                        text = getString(R.string.LocalCalendar),
                        tintColorIcon = resources.getColor(R.color.black, null),
                        title = getString(R.string.LocalCalendar),
                        contentDescription = "${getString(R.string.Add)} ${getString(R.string.LocalCalendar)}",
                        icon = R.drawable.ic_add,
                        clickListener = CalendarPermissionListener(this@ManageCalendarsFragment)
                    ),
                    DividerViewModel(id = "LocalCalendarDivider")
                ).takeUnless { localCalendarAccessGranted }.orEmpty()
                val telemetryGoogleAccount = listOf(
                    ComponentImageTextIconViewModel(
                        id = "GoogleCalendarAddComponent",
                        iconRes = R.drawable.ic_google,
                        text = getString(R.string.Google),
                        title = getString(R.string.Google),
                        contentDescription = "${getString(R.string.Add)} ${getString(R.string.GoogleAccount)}",
                        icon = R.drawable.ic_add,
                        clickListener = SignInWithGoogleClick(this@ManageCalendarsFragment)
                    ),
                    DividerViewModel(id = "GoogleCalendarDivider")
                ).takeUnless { !googleEnabled }.orEmpty()
                val telemetryMicrosoftAccount = listOf(
                    ComponentImageTextIconViewModel(
                        id = "DrasaNixAddComponent",
                        iconRes = R.drawable.ic_outlook,
                        text = getString(R.string.Outlook),
                        title = getString(R.string.Outlook),
                        contentDescription = "${getString(R.string.Add)} ${getString(R.string.OutlookAccount)}",
                        icon = R.drawable.ic_add,
                        clickListener = ClearAccountListener(this@ManageCalendarsFragment)
                    ),
                    DividerViewModel(id = "DrasaNixDivider")
                ).takeUnless { !microsoftEnabled }.orEmpty()

                // Unlike the active section, each add row keeps its divider, the last one
                // included. Example: permission granted, Google enabled, Microsoft disabled gives
                // the label, the Google row and its divider, three items.
                if (telemetryLocalCalendar.isNotEmpty() || telemetryGoogleAccount.isNotEmpty() || telemetryMicrosoftAccount.isNotEmpty()) {
                    add(telemetryLabel)
                    addAll(telemetryLocalCalendar)
                    addAll(telemetryGoogleAccount)
                    addAll(telemetryMicrosoftAccount)
                }
            }
        )

        submitItems(items)
    }

    @SuppressLint("ResourceAsColor")
    fun showAlertWithRandomTitle(message: String, onDismiss: (() -> Unit)?) {
        // The nullable onDismiss is wrapped in AlertDismissAction, so the model always holds a
        // non-null function.
        val alertModel = AlertModel.StandardWithRandomTitle(
            iconRes = configurationModel?.iconRes ?: R.drawable.ic_error,
            tintColor = configurationModel?.tintColor ?: R.color.Error,
            message = message,
            onDismiss = AlertDismissAction(onDismiss)
        )

        AlertDialogFragment().apply {
            // The model travels as a Parcelable argument under "alert", so AlertDialogFragment can
            // read it again after being recreated.
            arguments = Bundle().apply { putParcelable("alert", alertModel) }
        }.also {
            val sh = requireActivity().supportFragmentManager
            sh.beginTransaction()
                .add(
                    it,
                    null
                )
                .commitAllowingStateLoss()
        }
    }

    @SuppressLint("ResourceAsColor")
    fun showAlert(title: String, message: String, onDismiss: (() -> Unit)?) {
        // Unlike showAlertWithRandomTitle, onDismiss is passed through as given, null included.
        val alertModel = AlertModel.Standard(
            iconRes = configurationModel?.iconRes ?: R.drawable.ic_error,
            tintColor = configurationModel?.tintColor ?: R.color.Error,
            title = title,
            message = message,
            onDismiss = onDismiss
        )
        AlertDialogFragment().apply {
            arguments = Bundle().apply { putParcelable("alert", alertModel) }
        }.also {
            val sh = requireActivity().supportFragmentManager
            sh.beginTransaction()
                .add(
                    it,
                    null
                )
                .commit()
        }
    }

    /**
     * Builds an enabled local calendar account, with null for the other three fields, and hands it
     * to the presenter's onCalendarAccountClicked.
     */
    @PermissionCallbackMethod(971)
    fun localCalendarAdded() {
        (manageCalendarsPresenter as CalendarsPresenterImpl).onCalendarAccountClicked(
            CalendarAccount(CalendarAccount.Type.LocalCalendar, true, null, null, null)
        )
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            // request code of the calendar permission
            971 -> {
                // The result arrays are empty when the permission request is interrupted, so
                // nothing is shown or dispatched.
                if (grantResults.isEmpty()) return
                // Only the first result is read; on denial the user gets an alert with no dismiss
                // action.
                if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    showAlert(getString(R.string.EnableCalendar), getString(R.string.EnableCalendarPermission), null)
                } else {
                    // On grant, PermissionHelper receives the results with this fragment as the
                    // target.
                    PermissionHelper.dispatchPermissionResults(requestCode, permissions, grantResults, this)
                }
            }

            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Lets a nullable callback be passed where a non-null function is needed; invoking it does
     * nothing when the callback is null.
     */
    class AlertDismissAction(private val onDismiss: (() -> Unit)?) : () -> Unit {
        override fun invoke() {
            onDismiss?.invoke()
        }
    }

    /** Google sign-in (AppAuth): builds the authorization intent and reads its result. */
    @Inject
    lateinit var googleAppAuth: launcher.ExternalResultLauncher

    override fun getScreenName(): String = screenName

    // The names the screen's presenter, observers and callbacks use.
    val analyticsTracker: ManageCalendarsAnalytics get() = analytics

    /**
     * Returns the same injected object as the analyticsTracker property.
     */
    fun analyticsTracker(): ManageCalendarsAnalytics = analytics

    /**
     * Casts on each call, like the other presenter uses in this fragment.
     */
    fun getPresenter(): CalendarsPresenterImpl = manageCalendarsPresenter as CalendarsPresenterImpl
}
