/*
 * Builds four lists of link actions from feature flags and app settings when constructed, and
 * drops from each list the entry tied to the section the home tab resolves to. On start it fills
 * the MenuActivity's panels and launches two loaders, which later append custom links and Privacy
 * to mainItems and redraw it. mainItems is therefore state shared with ApplicationsLoader and
 * SubMenuLinksLoader. stop disposes all three use cases, and logout runs LogoutUseCase.
 */
package menu.presenter

import android.content.pm.PackageManager
import android.view.View
import config.AppConfigProvider
import app.events2.EventBus
import app.events2.TripEvent
import app.home.tabs.HomeTabResolver
import app.injection.tripdetail.TripDetailDependencies
import app.login.external.LogoutUseCase
import app.menu.listeners.ClipboardCopyListener
import app.menu.listeners.DebugTapListener
import app.trips.links.LinkAction
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.menu.MenuActivity
import logging.Logger
import menu.model.MenuSection
import menulinks.GetMenuLinksUseCase
import menulinks.GetSubMenuLinksUseCase
import io.reactivex.observers.DisposableCompletableObserver
import settings2.AppSettings
import javax.inject.Inject

class MenuPresenterImpl @Inject constructor(
    view: MenuActivity,
    private val applicationsUseCase: GetMenuLinksUseCase,
    private val subMenuLinksUseCase: GetSubMenuLinksUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val applicationModelMapper: TripDetailDependencies,
    homeTabResolver: HomeTabResolver,
    appConfiguration: AppConfigProvider,
    private val resourcesProvider: AppSettings,
) : MenuPresenter {

    /**
     * Stored under the factory type but cast back to MenuActivity in start and in both loaders, so
     * it must be a MenuActivity.
     */
    internal val view: MenuPresenterFactory = view
    /**
     * Resolved once, before the init block, because removeSectionItem reads it while each list is
     * built.
     */
    private val section = homeTabResolver.resolve()
    /**
     * The loaders change this list after start, so its final order depends on which of them
     * finishes first.
     */
    internal val mainItems: ArrayList<LinkAction>
    private val assistanceItems: ArrayList<LinkAction>
    private val userItems: MutableList<LinkAction>
    private val legalItems: ArrayList<LinkAction>

    init {
        // Lazy, so the configuration is fetched at the first flag check and the same features
        // object is reused afterwards.
        val features by lazy { appConfiguration.get().features }
        mainItems = arrayListOf<LinkAction>().apply {
            if (features.contacts.enabled) {
                add(LinkAction.Website)
            }
            if (features.travelPolicy.enabled) {
                add(LinkAction.Terms)
            }
            if (features.topDestinations.enabled) {
                add(LinkAction.Faq)
            }
            // Always added, but removed again when the section is Discover.
            add(LinkAction.Reschedule)
            if (features.riskAndSafety.enabled) {
                add(LinkAction.Share)
            }
            // With section Contacts, Website is removed here, e.g. [Website, Faq, Reschedule]
            // becomes [Faq, Reschedule].
            removeSectionItem(this)
        }
        assistanceItems = arrayListOf<LinkAction>().apply {
            if (resourcesProvider.isDarkThemeEnabled()) add(LinkAction.Email)
            if (appConfiguration.get().features.faq.enabled) add(LinkAction.Cancel)
            if (resourcesProvider.isHelpEnabled()) add(LinkAction.Help)
            add(LinkAction.Refund)
            add(LinkAction.Receipt)
            removeSectionItem(this)
        }
        userItems = mutableListOf(LinkAction.Phone, LinkAction.Contact, LinkAction.Map2).apply {
            // Inserted at index 2, between Contact and Map2, giving [Phone, Contact, Directions,
            // Map2]. CarbonFootprint then removes Phone.
            if (features.syneTor.enabled) add(2, LinkAction.Directions)
            removeSectionItem(this)
        }
        legalItems = arrayListOf<LinkAction>().apply {
            if (resourcesProvider.isInsuranceEnabled()) add(LinkAction.Insurance)
            if (resourcesProvider.isChatEnabled()) add(LinkAction.Chat)
            add(LinkAction.Support)
            add(LinkAction.Booking)
            removeSectionItem(this)
        }
        // Runs last, so every list is built before the activity gets its reference to this
        // presenter.
        view.menuPresenter = this
    }

    /**
     * The main items are shown at once, and both loaders may later redraw them with extra entries.
     */
    override fun start() {
        (view as MenuActivity).apply {
            showItems(mainItems)
            applicationsUseCase.execute(ApplicationsLoader(this@MenuPresenterImpl), null)
            subMenuLinksUseCase.execute(SubMenuLinksLoader(this@MenuPresenterImpl), null)
            assistanceAdapter.items = assistanceItems.map { menuItemMapper.toMenuItem(it) }
            assistanceAdapter.notifyDataSetChanged()
            userAdapter.items = userItems.map { menuItemMapper.toMenuItem(it) }
            userAdapter.notifyDataSetChanged()
            binding.let { binding ->
                if (legalItems.isNotEmpty()) {
                    binding.secondPanel.visibility = View.VISIBLE
                    legalAdapter.items = legalItems.map { menuItemMapper.toMenuItem(it) }
                    legalAdapter.notifyDataSetChanged()
                }
                // Version name and code are looked up separately. If the package is not found, the
                // value is null and the title shows the text null.
                val version = try {
                    packageManager.getPackageInfo(packageName, 0).versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    Logger.logError("BuildUtil getVersion: $e")
                    null
                }
                val code = try {
                    packageManager.getPackageInfo(packageName, 0).longVersionCode
                } catch (e: PackageManager.NameNotFoundException) {
                    Logger.logError("BuildUtil getVersion: $e")
                    null
                }
                val appName = getString(R.string.appName)
                val isTestEnv = resources.getBoolean(R.bool.isTestEnvironment)
                // For example, appName App, version 2.1 and code 42 in a test build give "App 2.1
                // (42) (Test)".
                val buildName = "$appName $version ($code)".let {
                    when {
                        isTestEnv -> "$it (Test)"
                        else -> it
                    }
                }
                binding.titleText.text = buildName
                binding.titleText.visibility = View.VISIBLE
                // A tap goes to DebugTapListener and a long press to ClipboardCopyListener, and
                // both are given the activity.
                binding.titleText.setOnClickListener(DebugTapListener(this))
                binding.titleText.setOnLongClickListener(ClipboardCopyListener(this))
            }
        }
    }

    override fun logout() = logoutUseCase.execute(LogoutObserver(), null)

    /**
     * Disposes the two use cases started in start and the one used by logout.
     */
    override fun stop() {
        applicationsUseCase.dispose()
        subMenuLinksUseCase.dispose()
        logoutUseCase.dispose()
    }

    // Removes the entry that belongs to the section resolved from the home tab.
    private fun removeSectionItem(actionList: MutableList<LinkAction>) {
        // Timeline, Messages, AddToTrip and Menu map to null. No list holds null, so nothing is
        // removed for them.
        val removedSection = when (section) {
            MenuSection.Timeline,
            MenuSection.Messages,
            MenuSection.AddToTrip,
            MenuSection.Menu,
            -> null

            MenuSection.Discover -> LinkAction.Reschedule
            MenuSection.RiskAndSafety -> LinkAction.Share
            MenuSection.Contacts -> LinkAction.Website
            MenuSection.CarbonFootprint -> LinkAction.Phone
            MenuSection.TopDestinations -> LinkAction.Faq
        }
        // removeIf deletes every matching entry. With TopDestinations, Faq leaves mainItems and
        // the other lists stay as they are.
        actionList.removeIf(FunctionPredicate { it == removedSection })
    }

    /**
     * Nested class with no presenter reference. A completed logout posts OpenItinerary, and an
     * error is only logged.
     */
    class LogoutObserver : DisposableCompletableObserver() {

        override fun onComplete() {
            EventBus.post(TripEvent.OpenItinerary)
        }

        override fun onError(e: Throwable) {
            Logger.logError("MenuPresenter: $e")
        }
    }
}
