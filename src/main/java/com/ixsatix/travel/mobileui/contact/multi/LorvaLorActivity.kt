/*
 * Runs the contact overview screen, which holds supplier logos, a list of questions and a contact
 * card in one view binding built by hand. onCreate reads the optional contact id and the
 * transition flag from the intent. It then sets up animations, the toolbar and the card callbacks,
 * passes language and contact id to the presenter and starts its init use case. onDestroy stops
 * the presenter. ContactCardActions and the click handlers reach back through lorvaLorPresenter,
 * questionAdapter, animationDuration and eventSource.
 */
package com.ixsatix.travel.mobileui.contact.multi

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.contact2.CountryPickerResultCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import binding.ActivityContactOverviewBinding
import com.airbnb.deeplinkdispatch.DeepLink
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.searchCountry.SearchCountryActivity
import app.contact2.BackPressHandler
import app.contact2.LorvaLorBaseActivity
import app.contact2.CountryPickerCloseHandler
import app.lorvalor.LorvaLorInitObserver
import app.lorvalor.LorvaLorPresenter
import app.lorvalor.LorvaLorPresenterImpl
import app.lorvalor.LorvaLorView
import app.fragment.injection.ErrorDialogHelper
import app.timeline4.TimelineEvent
import app.extensions.getSupportedLanguage
import app.extensions.startActivityNewTask
import javax.inject.Inject
import menu.model.MenuSection
import navigation.selectBottomBarButton
import navigation.setLeftToolbarButton
import navigation.setRightToolbarButton
import app.home.tabs.HomeTabResolver

class LorvaLorActivity : LorvaLorBaseActivity(), LorvaLorView {

    companion object {
        /**
         * Passing 0 for both animation resources to overridePendingTransition turns the transition
         * animation off.
         */
        private const val DEFAULT_FLAG = 0
    }

    /**
     * Stays null unless the intent carries CONTACT_ID; the presenter receives it as it is.
     */
    private var contactId: Int? = null
    /**
     * Holds the flag from the latest openCountryPicker call; it is set before the picker starts.
     */
    var isPickingCountry = false
    /**
     * Chooses between the slide and zoom animations and no animation, on entry in onCreate and on
     * exit in finish. It also decides whether a back button is shown.
     */
    private var useMainMenuTransition = false
    /**
     * Duration in milliseconds of the card, logo and question animations in ContactCardActions.
     */
    val animationDuration = 250L
    /**
     * May stay null; ContactCardActions then skips clearing the selection.
     */
    var questionAdapter: QuestionAdapter? = null
    val eventSource = ""

    @Inject
    lateinit var lorvaLorPresenter: LorvaLorPresenter

    @Inject
    lateinit var errorDialog: ErrorDialogHelper

    /** The screen's analytics, as the presenter and its observers call it. */
    val analytics get() = getTracker()

    @Inject
    lateinit var bottomBarButtonTypeMapper: HomeTabResolver

    /**
     * Each required view is looked up, and a missing one throws NullPointerException naming the
     * resource. lorvaLorContainer, dividerLine, titleTextView and topBackgroundView are only
     * checked and are not kept in the binding.
     */
    override fun inflateViewBinding(inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(R.layout.activity_contact_overview, null, false)
        val contactCardView = ViewBindings.findChildViewById<ContactCardView>(view, R.id.contactCardView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.contactCardView))
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.lorvaLorContainer)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.lorvaLorContainer))
        ViewBindings.findChildViewById<View>(view, R.id.dividerLine)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.dividerLine))
        val logosRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.logosRecyclerView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.logosRecyclerView))
        val questionContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.questionContainer)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.questionContainer))
        val questionsRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.questionsRecyclerView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.questionsRecyclerView))
        ViewBindings.findChildViewById<TextView>(view, R.id.titleTextView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.titleTextView))
        ViewBindings.findChildViewById<View>(view, R.id.topBackgroundView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.topBackgroundView))
        // The root must be a LinearLayout. The getBinding() casts here and in ContactCardActions
        // rely on this binding type.
        return ActivityContactOverviewBinding(
            view as LinearLayout,
            contactCardView,
            logosRecyclerView,
            questionContainer,
            questionsRecyclerView
        )
    }

    override fun getScreenName() = "Contact overview"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getIntExtra is read only when the extra exists, so a plain start leaves contactId null
        // instead of the fallback -1.
        if (intent.hasExtra("CONTACT_ID")) {
            contactId = intent.getIntExtra("CONTACT_ID", -1)
        }
        this.useMainMenuTransition = intent.getBooleanExtra("USE_MAIN_MENU_TRANSITION", false)
        // Coming from the main menu, the screen slides in from the right over a zoom out;
        // otherwise it appears with no animation.
        if (useMainMenuTransition) {
            overridePendingTransition(R.anim.slide_in_right, R.anim.zoom_out)
        } else {
            overridePendingTransition(DEFAULT_FLAG, DEFAULT_FLAG)
        }
        // The bottom bar highlights Contacts only when the resolver reports that section.
        if (bottomBarButtonTypeMapper.resolve() == MenuSection.Contacts) {
            selectBottomBarButton(MenuSection.Contacts)
        }
        setupToolbar()
        setToolbarTitle(getString(R.string.Contact))

        setToolbarColor(R.color.ContactColor)

        // Only a main-menu entry gets a back button. The right button, added in both cases, uses
        // CountryPickerCloseHandler.
        if (useMainMenuTransition) {
            setLeftToolbarButton(R.drawable.ic_back, R.string.Back, BackPressHandler(this))
        }
        setRightToolbarButton(R.drawable.ic_country_office, R.string.SelectCountryOffice, CountryPickerCloseHandler(this))

        // Tracked on every create, because the country office button is always added.
        getTracker().track(TimelineEvent.Backup.SelectCountryOfficeButtonShown(eventSource))
        setToolbarVisible(true)
        setToolbarShadowVisible(true)

        (getBinding() as ActivityContactOverviewBinding).let {
            // Card close and call taps go to ContactCardActions, which reaches this activity again
            // for the presenter and the binding.
            it.contactCardView.setOnClickListener(ContactCardActions(this))
        }

        // The presenter must be LorvaLorPresenterImpl, or this cast throws. Language and
        // contactId are set before execute, so the presenter and the init observer see the same
        // values.
        val presenter = lorvaLorPresenter as LorvaLorPresenterImpl
        val language = getSupportedLanguage()
        val currentContactId = contactId
        presenter.language = language
        presenter.contactId = currentContactId
        presenter.useCase.execute(LorvaLorInitObserver(presenter, language, currentContactId), null)
    }

    override fun onDestroy() {
        // The presenter is stopped after super.onDestroy; the cast throws unless it is a
        // LorvaLorPresenterImpl.
        super.onDestroy()
        (lorvaLorPresenter as LorvaLorPresenterImpl).stop()
    }

    override fun finish() {
        // The exit transition is set after super.finish and mirrors onCreate: zoom in and slide
        // out to the right for a main-menu entry, otherwise none.
        super.finish()
        if (useMainMenuTransition) {
            overridePendingTransition(R.anim.zoom_in, R.anim.slide_out_right)
        } else {
            overridePendingTransition(DEFAULT_FLAG, DEFAULT_FLAG)
        }
    }

    override fun close() {
        // Closing through the view interface goes through finish, so the exit transition there
        // applies.
        finish()
    }

    object Navigator {
        /**
         * Starts without a contact id, so onCreate leaves contactId null.
         */
        fun start(applicationContext: Context, useMainMenuTransition: Boolean) {
            val intent = Intent(applicationContext, LorvaLorActivity::class.java).apply {
                putExtra("USE_MAIN_MENU_TRANSITION", useMainMenuTransition)
            }
            applicationContext.startActivityNewTask(intent)
        }
    }

    /**
     * Registered as a property initializer, before the activity starts, as
     * registerForActivityResult requires. Results go to CountryPickerResultCallback.
     */
    private val countryPickerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        CountryPickerResultCallback(this, 1)
    )

    fun openCountryPicker(isPicking: Boolean) {
        // The flag is stored before the launch, so it is already set when a result arrives.
        this.isPickingCountry = isPicking

        val intent = Intent(this, SearchCountryActivity::class.java)
        countryPickerLauncher.launch(intent)
        getTracker().track(TimelineEvent.Backup.SelectCountryOfficeButtonTapped(eventSource))
    }

    object DeepLinkIntent {
        @DeepLink("roadmapp://deeplink/lorvalor?contactid={contactid}")
        @JvmStatic
        fun deepLinkedInstance(context: Context, extras: Bundle): Intent {
            // The contactid query value arrives as a string; toIntOrNull turns a missing or
            // non-numeric value into null.
            val contactId = extras.getString("contactid")?.toIntOrNull()
            val intent = Intent(context, LorvaLorActivity::class.java).apply {
                putExtra("USE_MAIN_MENU_TRANSITION", false)
                putExtra("CONTACT_ID", contactId)
            }
            return intent
        }
    }
}
