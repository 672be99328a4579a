/*
 * Shows the main menu as four vertical lists in one scrolling layout, each backed by its own
 * injected MenuAdapter. inflateBinding builds the ListPanelBinding by hand. onCreate sets up the
 * toolbar, starts menuPresenter, and gives each list an adapter, a divider decoration and a click
 * handler. onDestroy stops the presenter. showItems replaces the rows of the general adapter only.
 * Both opening and closing run with no transition animation.
 */
package com.ixsatix.travel.mobileui.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.emburse.allianz.travel.R
import com.ixsatix.travel.enterprise.repository.sharedPreferences.PreferencesHelper
import com.ixsatix.travel.enterprise.repository.user.UserLocalRepository
import databinding.ListPanelBinding
import javax.inject.Inject
import app.trips.links.LinkAction
import menu2.MenuItemMapper
import menu.presenter.MenuPresenter
import menu.presenter.MenuPresenterFactory
import app.menu.MenuItemViewModel
import menu.model.MenuSection
import toolbar.MenuBaseActivity
import toolbar.MenuItemDecoration

@StabilityInferred(parameters = 0)
class MenuActivity : MenuBaseActivity(), MenuPresenterFactory {

    @Inject
    lateinit var menuPresenter: MenuPresenter

    @Inject
    lateinit var preferencesHelper: PreferencesHelper

    @Inject
    lateinit var userLocalRepository: UserLocalRepository

    /**
     * Each of the four adapters is attached to exactly one list in onCreate and gets its own click
     * handler there.
     */
    @Inject
    lateinit var generalAdapter: MenuAdapter

    @Inject
    lateinit var assistanceAdapter: MenuAdapter

    @Inject
    lateinit var userAdapter: MenuAdapter

    @Inject
    lateinit var legalAdapter: MenuAdapter

    @Inject
    lateinit var menuItemMapper: MenuItemMapper

    /**
     * The cast holds only when inflateBinding has returned a ListPanelBinding, so this must not be
     * read before the base class has inflated the view.
     */
    val Binding get() = viewBinding as ListPanelBinding

    /** Tracks menu events through the activity's analytics listener. */
    val tracker get() = com.ixsatix.travel.mobileui.messages.MessageTracker(analyticsRepo)

    override fun screenName(): String = "Menu"

    // Binds the menu layout by hand, failing with the name of the first missing view.
    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(R.layout.activity_menu, null, false)
        // id always names the view currently being looked up, so when a lookup returns null the
        // throw below reports that view; for example, if generalRecyclerView is missing, id is
        // generalRecyclerView when control falls through.
        var id = R.id.assistanceRecyclerView
        val assistanceRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.assistanceRecyclerView)
        if (assistanceRecyclerView != null) {
            id = R.id.generalRecyclerView
            val generalRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.generalRecyclerView)
            if (generalRecyclerView != null) {
                id = R.id.legalContainer
                val legalContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.legalContainer)
                if (legalContainer != null) {
                    id = R.id.legalRecyclerView
                    val legalRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.legalRecyclerView)
                    if (legalRecyclerView != null) {
                        id = R.id.scrollView
                        // The scroll view is only checked for presence and is not passed to the
                        // binding.
                        if (ViewBindings.findChildViewById<NestedScrollView>(
                                view,
                                R.id.scrollView
                            ) != null
                        ) {
                            id = R.id.userRecyclerView
                            val userRecyclerView =
                                ViewBindings.findChildViewById<RecyclerView>(view, R.id.userRecyclerView)
                            if (userRecyclerView != null) {
                                id = R.id.versionTextView
                                val versionTextView =
                                    ViewBindings.findChildViewById<TextView>(view, R.id.versionTextView)
                                if (versionTextView != null) {
                                    // The root of activity_menu must be a LinearLayout, or this
                                    // cast throws.
                                    return ListPanelBinding(
                                        view as LinearLayout,
                                        assistanceRecyclerView,
                                        generalRecyclerView,
                                        legalContainer,
                                        legalRecyclerView,
                                        userRecyclerView,
                                        versionTextView
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name, so the message points at the
        // exact missing id.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun finish() {
        super.finish()
        // Passing 0 for both animations turns off the closing transition; onCreate does the same
        // for opening.
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(0, 0)

        setCurrentSection(this, MenuSection.Menu)
        setupToolbar()
        setToolbarTitle(getString(R.string.Menu))
        setToolbarColor(R.color.TimelineColor)
        setToolbarVisible(true)
        // The presenter starts before the adapters are attached to their lists and before their
        // listeners are set.
        menuPresenter.start()

        // All four lists are set up the same way: a vertical LinearLayoutManager, one adapter and
        // a MenuItemDecoration.
        Binding.SecondList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = generalAdapter
            addItemDecoration(MenuItemDecoration(context, true))
        }
        Binding.FirstList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = assistanceAdapter
            addItemDecoration(MenuItemDecoration(context, true))
        }
        Binding.FourthList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = userAdapter
            addItemDecoration(MenuItemDecoration(context, true))
        }
        Binding.ThirdList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = legalAdapter
            addItemDecoration(MenuItemDecoration(context, true))
        }
        // A separate MenuItemClickHandler is created for each adapter, all bound to this activity.
        generalAdapter.listener = MenuItemClickHandler(this)
        assistanceAdapter.listener = MenuItemClickHandler(this)
        userAdapter.listener = MenuItemClickHandler(this)
        legalAdapter.listener = MenuItemClickHandler(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the start call in onCreate, so the presenter runs for the whole life of the
        // activity, not just while it is visible.
        menuPresenter.stop()
    }

    /**
     * Maps each LinkAction through menuItemMapper and replaces the general adapter's items; the
     * other three adapters are left unchanged.
     */
    fun showItems(items: ArrayList<LinkAction>) {
        generalAdapter.items = items.map {
            menuItemMapper.toMenuItem(it)
        } as ArrayList<MenuItemViewModel>
        // Redraws every row of the general list, since the whole item list has been swapped.
        generalAdapter.notifyDataSetChanged()
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
