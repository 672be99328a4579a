/*
 * Holds the contact screen's state: the language, the preselected id and the contacts list that
 * ContactsLoadObserver fills. It opens one contact on request. showContactCard looks the contact
 * up by id. A non-empty deep link is routed in-app or opened as a URL; otherwise the card in the
 * activity's binding is filled, each channel button is shown or hidden, and the card animates in
 * while the logo grid fades out. stop disposes all three use cases, and the view is assumed to be
 * a LorvaLorActivity.
 */
package app.lorvalor

import app.binding.ContactListBinding
import app.contact.GetContactSuppliersUseCase
import app.contact2.CardShowAnimatorListener
import app.contact2.CallClickListener
import app.contact2.EmailClickListener
import app.contact2.LogosHideAnimatorListener
import app.contact2.MultiActionClickListener
import app.contact2.PhoneClickListener
import app.contact2.WebsiteClickListener
import app.contact2.WebsiteOrMenuClickListener
import app.events2.EventBus
import app.events2.TripEvent
import app.extensions.isDeepLink
import app.icons.PackageUtil
import app.icons.PunchOutLoader
import app.customtabs.CustomTabsManager
import app.timeline4.TimelineEvent
import app.userpreferences.usecases.LoadUserPreferencesUseCase
import app.userpreferences.usecases.SetCountryUseCase
import android.net.Uri
import android.text.Html
import android.view.View
import androidx.core.view.isVisible
import com.ixsatix.travel.mobileui.contact.multi.LorvaLorActivity
import contact.ContactPresentationModel
import javax.inject.Inject
import mapper.ContactMapper
import app.util2.DensityUtils

class LorvaLorPresenterImpl @Inject constructor(
    view: LorvaLorActivity,
    val repository: GetContactSuppliersUseCase,
    val mapper: ContactMapper,
    val preferences: LoadUserPreferencesUseCase,
    val tracker: SetCountryUseCase
) : LorvaLorPresenter {

    override val view: LorvaLorView = view

    /**
     * lateinit: reading it before any assignment throws, and ContactsReloadCompletable reads it
     * when a reload completes.
     */
    lateinit var languageCode: String

    /**
     * Read by ContactsReloadCompletable so a reload can reopen the same contact.
     */
    var selectedId: Int? = null

    /**
     * Stays empty until a load succeeds; showContactCard finds nothing while it is empty.
     */
    var contacts: List<ContactPresentationModel> = emptyList()

    /** The screen's names for the language, the preselected contact and the preferences load. */
    var language: String
        get() = languageCode
        set(value) { languageCode = value }
    /**
     * Alias backed by selectedId, so both names always hold the same value.
     */
    var contactId: Int?
        get() = selectedId
        set(value) { selectedId = value }
    val useCase: LoadUserPreferencesUseCase get() = preferences

    /**
     * Disposes the three use cases so no result is delivered after stop.
     */
    override fun stop() {
        repository.dispose()
        tracker.dispose()
        preferences.dispose()
    }

    fun showContactCard(id: Int) {
        // The first contact whose id matches wins; an unknown id returns without any UI change.
        contacts.firstOrNull { contact -> id == contact.id }?.also { presentationModel ->

            val contact = presentationModel.contactInfo
            val deepLink: String? = contact.deepLink

            // A deep link takes precedence over the card: when present, the card is not filled or
            // shown at all.
            if (!deepLink.isNullOrEmpty()) {
                with(view as LorvaLorActivity) {
                    // isDeepLink decides the route: in-app links go out as an OpenDeepLink event
                    // on the EventBus, and anything else goes to PackageUtil.openUrl.
                    if (deepLink.isDeepLink(this)) {
                        EventBus.post(TripEvent.OpenDeepLink(deepLink))
                    } else {
                        PackageUtil.openUrl(this, deepLink)
                    }
                }
            } else {
                with(view as LorvaLorActivity) {
                    // Shadows the presenter's view; from here on, view means the contact card.
                    val view = (binding as ContactListBinding).contactCard

                    val contactLogo: ContactPresentationModel.ContactLogo = presentationModel.logo
                    val roleText: String = contact.name
                    // A null description becomes empty so Html.fromHtml always gets a string.
                    val description: String = contact.description ?: ""

                    val phone: String? = contact.phone
                    val phonePlan: String? = contact.afterHoursText
                    val phoneAfter: String? = contact.phoneAfterHours

                    val chat: String? = contact.mail
                    val website: String? = contact.website
                    val chatBot: String? = contact.chatBot

                    val phoneMissing = phone.isNullOrEmpty()
                    val phoneAfterHoursMissing = phoneAfter.isNullOrEmpty()
                    val emailMissing = chat.isNullOrEmpty()
                    val websiteMissing = website.isNullOrEmpty()
                    val chatBotMissing = chatBot.isNullOrEmpty()

                    view.setContactLogo(contactLogo)
                    view.binding.nameText.text = roleText
                    // The description is parsed as HTML, so its markup is rendered rather than
                    // shown as text.
                    view.binding.descriptionText.text = Html.fromHtml(description, Html.FROM_HTML_MODE_COMPACT)

                    view.binding.callButton.apply {
                        // Branches are checked in order: both numbers use PhoneClickListener with
                        // the after-hours text, only the regular number uses
                        // MultiActionClickListener, only the after-hours number uses
                        // CallClickListener, and neither hides the button. For example, an empty
                        // phone with phoneAfter set takes the third branch.
                        when {
                            !phoneMissing && !phoneAfterHoursMissing -> {
                                isVisible = true
                                setOnClickListener(PhoneClickListener(phonePlan, view, this@with, roleText, phone, phoneAfter))
                            }
                            !phoneMissing -> {
                                isVisible = true
                                setOnClickListener(MultiActionClickListener(view, this@with, phone, roleText))
                            }
                            !phoneAfterHoursMissing -> {
                                isVisible = true
                                setOnClickListener(CallClickListener(view, this@with, phoneAfter, roleText))
                            }
                            else -> {
                                isVisible = false
                            }
                        }
                    }

                    view.binding.emailButton.apply {
                        if (emailMissing) {
                            isVisible = false
                        } else {
                            isVisible = true
                            setOnClickListener(EmailClickListener(view, chat, roleText))
                        }
                    }

                    view.binding.websiteButton.apply {
                        if (websiteMissing) {
                            isVisible = false
                        } else {
                            isVisible = true

                            // When a punch-out entry matches the website and has a package name,
                            // the click goes to that app through WebsiteOrMenuClickListener;
                            // otherwise a Custom Tab is used.
                            val menuClick: View.OnClickListener? = PunchOutLoader.findPunchOutByUrl(view.context, website)?.packageName?.let { targetApp ->
                                WebsiteOrMenuClickListener(view, targetApp, roleText, 0)
                            }
                            menuClick?.also {
                                setOnClickListener(menuClick)
                            } ?: run {
                                val ctManager = CustomTabsManager()
                                val uri = Uri.parse(website)
                                // mayLaunchUrl hints the URL ahead of the click, before the
                                // listener that opens it is attached.
                                ctManager.mayLaunchUrl(uri)
                                setOnClickListener(WebsiteClickListener(view, ctManager, uri, roleText, website))
                            }
                        }
                    }

                    view.binding.chatBotButton.apply {
                        if (chatBotMissing) {
                            isVisible = false
                        } else {
                            isVisible = true

                            val ctManager = CustomTabsManager()
                            val uri = Uri.parse(chatBot)

                            setOnClickListener(WebsiteClickListener(view, ctManager, uri, roleText, chatBot))
                            ctManager.mayLaunchUrl(uri)

                            // The listener is told "chatbot" as soon as the button is shown, not
                            // when it is clicked.
                            view.listener?.onCallClicked("chatbot", roleText)
                        }
                    }

                    view.apply {
                        // The card starts at a quarter of its size and fully transparent, then
                        // grows to full size and opacity over animationDuration.
                        scaleX = 0.25F
                        scaleY = 0.25F
                        alpha = 0F
                        visibility = View.VISIBLE

                        animate().alpha(1F).scaleY(1F).scaleX(1F).setDuration(animationDuration)
                            .setListener(CardShowAnimatorListener(this@with)).start()
                    }

                    (binding as ContactListBinding).list.animate().alpha(0F).setDuration(animationDuration)
                        .setListener(LogosHideAnimatorListener(this)).start()

                    (binding as ContactListBinding).container.animate().translationY(DensityUtils.dpToPx(this, 30F))
                        .setDuration(animationDuration).start()

                    // Tracks "phone" when at least one number exists, the same condition that
                    // makes the call button visible.
                    if (!(phone.isNullOrEmpty() && phoneAfter.isNullOrEmpty())) {
                        analytics.track(TimelineEvent.Backup.ContactButtonShown("phone", eventSource, roleText))
                    }
                    if (!chat.isNullOrEmpty()) {
                        analytics.track(TimelineEvent.Backup.ContactButtonShown("mail", eventSource, roleText))
                    }
                    if (!website.isNullOrEmpty()) {
                        analytics.track(TimelineEvent.Backup.ContactButtonShown("website", eventSource, roleText))
                    }
                }
            }
        }
    }
}
