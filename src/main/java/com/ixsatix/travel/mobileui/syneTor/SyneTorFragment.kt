/*
 * Shows loyalty program memberships as a list of cards, or an empty-state screen with an add
 * button when there are none. The layout is inflated and checked by hand, and onViewCreated wires
 * the refresh, add and back handlers, builds the empty state and passes any membershipId argument
 * to the injected presenter. The public methods showMemberships, showMembershipBottomSheet and
 * showAddEditMembership each draw one screen state as a list of component view models. Detail
 * sheets and the add/edit screen go into syneTorContainer through the activity's fragment manager.
 */
package com.ixsatix.travel.mobileui.syneTor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView

import androidx.activity.addCallback
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings

import app.timeline4.TimelineEvent
import app.ui.base.BaseBindingFragment
import app.binding.RefreshableListBinding
import app.component.ButtonViewModel
import app.component.CardTextViewModel
import app.component.CardViewModel
import app.component.ComponentImageViewModel
import app.component.ComponentViewModel
import app.component.DividerViewModel
import app.component.IconTextButtonViewModel
import app.component.SpaceViewModel
import app.component.TextViewModel
import app.extensions.setOnSafeClickListener
import ui.padding.Padding
import app.listing.ComponentListAdapter
import location.ScreenListeners
import zaldalin.BottomSheetItemClickListener
import zaldalin.LoyaltyProgramHeader
import zaldalin.NoOpAction
import zaldalin.ShowMembershipSheetAction
import zaldalin.TrackMembershipAction
import synetor.SyneTorContract
import synetor.SyneTorPresenter
import synetor.SyneTorPresenterProvider
import app.loyalty.labels.LoyaltyLabelHolder
import refresh.SwipeRefreshListener
import app.loyalty.membership.SyneTorAddClickLambda
import app.loyalty.membership.SyneTorCloseLambda
import app.loyalty.membership.SyneTorEventLambda
import app.loyalty.membership.SyneTorFragmentBase
import app.loyalty.membership.SyneTorMembershipClickLambda
import app.ui.sheet.BottomSheetConfig

import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramCategoryType
import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramMembershipModel
import com.ixsatix.travel.mobileui.componentsBottomSheet.ComponentsBottomSheet
import com.google.android.material.floatingactionbutton.FloatingActionButton

import java.util.Locale

import javax.inject.Inject

@Suppress("UNCHECKED_CAST", "UNUSED_EXPRESSION")
@StabilityInferred(parameters = 0)
class SyneTorFragment : SyneTorFragmentBase<RefreshableListBinding>(), SyneTorPresenterProvider {
    /**
     * Its context is used only to look up the card accessibility strings in showMemberships.
     */
    @Inject lateinit var cardTextMapper: LoyaltyLabelHolder

    /**
     * Supplies the labels, badge icon, context and image loader for the detail sheet.
     * showMembershipBottomSheet also writes to its membershipNumber field.
     */
    @Inject lateinit var bottomSheetHelper: LoyaltyProgramHeader

    /**
     * Stays null until onViewCreated, and stays null if the fragment has no context at that point.
     * Every use goes through ?. for that reason.
     */
    private var emptyStateAdapter: ComponentListAdapter? = null

    /**
     * Declared as the contract, but the fragment casts it to SyneTorPresenter to call
     * selectMembership and stop. Any other implementation would throw ClassCastException there.
     */
    @Inject lateinit var syneTorPresenter: SyneTorContract

    override fun getScreenName() = "Loyalty Programs"

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RefreshableListBinding {
        // Uses the fragment's own layoutInflater, not the inflater parameter. With attachToRoot
        // false, the caller is left to attach the root.
        val view = layoutInflater.inflate(com.emburse.allianz.travel.R.layout.fragment_loyalty_programs, container, false)
        // Holds the id of the view currently looked up, reported if it is missing
        var missingId = com.emburse.allianz.travel.R.id.componentsRecyclerView
        // Each required child is looked up in a fixed order, and each lookup runs only if all the
        // earlier ones succeeded. On the first miss, missingId still holds that view's id.
        val componentsRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
        if (componentsRecyclerView != null) {
            missingId = com.emburse.allianz.travel.R.id.emptySyneTorView
            val emptySyneTorView = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId)
            if (emptySyneTorView != null) {
                missingId = com.emburse.allianz.travel.R.id.emptyMembershipScreenSwipeRefreshLayout
                val emptyMembershipScreenSwipeRefreshLayout =
                    ViewBindings.findChildViewById<SwipeRefreshLayout>(view, missingId)
                if (emptyMembershipScreenSwipeRefreshLayout != null) {
                    missingId = com.emburse.allianz.travel.R.id.emptyScreenRecyclerView
                    val emptyScreenRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
                    if (emptyScreenRecyclerView != null) {
                        missingId = com.emburse.allianz.travel.R.id.zaldaLinSwipeRefreshLayout
                        val zaldaLinSwipeRefreshLayout =
                            ViewBindings.findChildViewById<SwipeRefreshLayout>(view, missingId)
                        if (zaldaLinSwipeRefreshLayout != null) {
                            missingId = com.emburse.allianz.travel.R.id.loyaltyProgramFAB
                            val loyaltyProgramFAB = ViewBindings.findChildViewById<FloatingActionButton>(view, missingId)
                            if (loyaltyProgramFAB != null) {
                                missingId = com.emburse.allianz.travel.R.id.notEmptySyneTorView
                                val notEmptySyneTorView =
                                    ViewBindings.findChildViewById<ConstraintLayout>(view, missingId)
                                if (notEmptySyneTorView != null) {
                                    // Runs only when all seven children were found. The cast
                                    // throws ClassCastException if the layout root is not a
                                    // ConstraintLayout.
                                    return RefreshableListBinding(
                                        view as ConstraintLayout,
                                        componentsRecyclerView,
                                        emptySyneTorView,
                                        emptyMembershipScreenSwipeRefreshLayout,
                                        emptyScreenRecyclerView,
                                        zaldaLinSwipeRefreshLayout,
                                        loyaltyProgramFAB,
                                        notEmptySyneTorView
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the id of the first missing view into its resource name, so the exception names
        // the view rather than a bare integer.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The base class reads the list through this override.
     */
    override val recyclerView: RecyclerView get() = binding.firstList

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // A membership id passed in the arguments asks the screen to open that membership straight
        // away.
        val membershipId = if (arguments != null) arguments!!.getString("membershipId") else null
        // Clearing a non-empty id means a later onViewCreated, such as after the view is
        // recreated, reads null and does not select the membership again. The local copy survives
        // the clear and is still used at the select call.
        if (membershipId != null && membershipId.isNotEmpty()) {
            arguments?.clear()
        }

        setStatusBarColorRes(com.emburse.allianz.travel.R.color.SyneTorColor)
        setupBackButton(SyneTorCloseLambda(this))
        showMessage(getString(com.emburse.allianz.travel.R.string.SyneTor))
        setAppBarVisible(true)
        // Each of the two pull-to-refresh layouts gets its own listener object.
        binding.secondRefresh.setOnRefreshListener(ScreenListeners(this))
        binding.firstRefresh.setOnRefreshListener(SwipeRefreshListener(this, 1))

        binding.floatingButton.setOnSafeClickListener(
            SyneTorAddClickLambda(
                this
            )
        )

        // Logs the screen-opened event every time the view is created, not just once per fragment.
        TimelineEvent.LoyaltyProgramEvent.Opened.let {
            analyticsRepo.track(it)
        }

        emptyStateAdapter = context?.let { context -> ComponentListAdapter(context) }

        // Vertical scrolling of the empty-state list follows the scrollable flag. The layout
        // manager reads that flag on each check.
        binding.secondList.let { recyclerView ->
            recyclerView.layoutManager = object : LinearLayoutManager(recyclerView.context) {
                override fun canScrollVertically(): Boolean {
                    return scrollable
                }
            }
            recyclerView.adapter = emptyStateAdapter
        }

        // The empty state is a fixed five-item list: image, 24 space, title, 36 space, add button.
        // Its ids are constant, so the adapter sees the same items whenever this runs.
        emptyStateAdapter?.let {
            val noMembershipsString = getString(com.emburse.allianz.travel.R.string.NoSyneTorTitle)
            // Gives the empty-state container the same title text as its content description, so
            // accessibility services read the title for the whole block.
            binding.contentLayout.contentDescription = noMembershipsString
            it.submitList(
                @Suppress("SpreadOperator")
                listOf(
                    ComponentImageViewModel(
                        id = "NoMembershipsImage",
                        imageId = com.emburse.allianz.travel.R.drawable.emburse_loyalty_programs,
                        width = 80,
                        height = 64
                    ),
                    SpaceViewModel(id = "NoMembershipsSpaceOne", size = 24),
                    TextViewModel(
                        id = "NoMembershipsText",
                        text = noMembershipsString,
                        styleId = com.emburse.allianz.travel.R.style.DSFontP1,
                        colorId = com.emburse.allianz.travel.R.color.MainText,
                        horizontalAlignment = 1,
                        padding = Padding(15, 0, 15, 0)
                    ),
                    SpaceViewModel(id = "NoMembershipsSpaceTwo", size = 36),
                    ButtonViewModel(
                        id = "NoMembershipsAddMembershipButton",
                        text = requireContext().getString(com.emburse.allianz.travel.R.string.AddLoyaltyProgram),
                        textColor = requireContext().getColor(com.emburse.allianz.travel.R.color.white),
                        buttonKind = ButtonViewModel.ButtonKind.SolidKind(
                            buttonColor = requireContext().getColor(com.emburse.allianz.travel.R.color.ButtonColor)
                        ),
                        buttonSize = ButtonViewModel.ButtonSize.Medium,
                        onClick = SyneTorEventLambda(this),
                        isEnabled = true
                    )
                )
            )
        }

        // The item animator must be set before the presenter is asked to select the membership.
        // The id passed may be null, either when no argument was given or when it was given empty.
        binding.firstList.itemAnimator = DefaultItemAnimator()
        (syneTorPresenter as SyneTorPresenter).selectMembership(membershipId)

        // Because the callback is tied to viewLifecycleOwner, it is removed when the view is
        // destroyed. Back presses go through the presenter's view to close, which stops the
        // presenter and ends the activity.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            ((syneTorPresenter as SyneTorPresenter).view as SyneTorFragment).close()
        }
    }

    /**
     * The presenter is stopped before the activity finishes. If the fragment is already detached,
     * activity is null, and finish is skipped while stop still runs.
     */
    override fun close() {
        (syneTorPresenter as SyneTorPresenter).stop()
        activity?.finish()
    }

    /**
     * An empty list shows only contentLayout. A non-empty list shows only bottomLayout and
     * replaces its items. Three header items come first, then a card and an 8 space for each
     * membership, so two memberships give 3 + 2×2 = 7 items.
     */
    fun showMemberships(memberships: List<LoyaltyProgramMembershipModel>) {
        if (memberships.isEmpty()) {
            binding.contentLayout.setVisibility(View.VISIBLE)
            binding.bottomLayout.setVisibility(View.GONE)
        } else {
            binding.contentLayout.setVisibility(View.GONE)
            binding.bottomLayout.setVisibility(View.VISIBLE)
            val items = mutableListOf<ComponentViewModel>()
            items.add(SpaceViewModel(id = "Space1", size = 32))
            items.add(
                TextViewModel(
                    id = "OverviewText",
                    text = getString(com.emburse.allianz.travel.R.string.Overview),
                    styleId = com.emburse.allianz.travel.R.style.DSFontH4,
                    colorId = com.emburse.allianz.travel.R.color.MainText,
                    horizontalAlignment = TextView.TEXT_ALIGNMENT_TEXT_END,
                    padding = Padding(20, 0, 20, 0)
                )
            )
            items.add(SpaceViewModel(id = "Space2", size = 24))
            // Sends one analytics event per rendered membership. A membership with a null id is
            // reported with a fixed placeholder string.
            memberships.forEach {
                analyticsRepo.track(
                    TimelineEvent.LoyaltyProgramEvent.MembershipShown(membershipId = it.id ?: "no_membership_id_error")
                )
                val onCardClicked = SyneTorMembershipClickLambda(this, it)
                // Mixes the membership hash and the click lambda hash with the usual 31
                // multiplier. Int overflow wraps, so the id string may be negative. The card's
                // child view models and its bottom space take their ids from this value.
                val cardId = (it.hashCode() * 31 + onCardClicked.hashCode()).toString()

                // Up to two letters taken from the program name, ignoring anything in parentheses
                var initials = it.loyaltyProgramName
                // Names shorter than 3 characters are kept whole. Longer names drop everything
                // from the first '(' and are split into words at spaces. "Sky Club (Elite)" gives
                // "SC", and "Rewards" gives "Re", which is uppercased to "RE" further down.
                if (initials.length >= 3) {
                    val words = initials.substringBefore('(').trim().split(' ').filter { word -> word.isNotEmpty() }
                    // A name of only a parenthetical, such as "(Elite)", leaves an empty string.
                    // Splitting that gives [""], which filters to nothing, so the initials become
                    // a single space.
                    initials = when (words.size) {
                        0 -> " "
                        1 -> words.first().take(2)
                        else -> "${words[0].first()}${words[1].first()}"
                    }
                }

                // The when covers all four category values with no else branch, so a new enum
                // value would stop this from compiling until it is mapped to a colour.
                val categoryColor = when (it.category) {
                    LoyaltyProgramCategoryType.Airline -> com.emburse.allianz.travel.R.color.FlightColor
                    LoyaltyProgramCategoryType.Hotel -> com.emburse.allianz.travel.R.color.HotelColor
                    LoyaltyProgramCategoryType.RentalCar -> com.emburse.allianz.travel.R.color.CarRentalColor
                    LoyaltyProgramCategoryType.Other -> com.emburse.allianz.travel.R.color.SyneTorColor
                }

                // These strings come from the label holder's context, not the fragment's. The hint
                // fills the program name into its resource format.
                val mapperContext = cardTextMapper.context
                val accessibilityHint = mapperContext.getString(
                    com.emburse.allianz.travel.R.string.SeeMembershipDetails_Accessibility,
                    it.loyaltyProgramName
                )
                val loyaltyProgramLabel = mapperContext.getString(com.emburse.allianz.travel.R.string.LoyaltyProgram)
                val membershipNumberLabel = mapperContext.getString(com.emburse.allianz.travel.R.string.MembershipNumber)
                // For a program "Sky Club" with number "123", this reads "<program label> Sky
                // Club; <number label> 123".
                val contentDescription =
                    "$loyaltyProgramLabel ${it.loyaltyProgramName}; $membershipNumberLabel ${it.membershipNumber}"

                // Each card holds one text child. That child shows the Locale.ROOT-uppercased
                // initials, so the result is the same in every device locale, as well as the logo
                // URL, the category colour, the name and the number.
                items.addAll(
                    listOf(
                        CardViewModel(
                            cardId,
                            24,
                            24,
                            onCardClicked,
                            listOf(
                                CardTextViewModel(
                                    cardId + "ComponentCardText",
                                    initials.uppercase(Locale.ROOT),
                                    it.logoUrl,
                                    categoryColor,
                                    it.loyaltyProgramName,
                                    it.membershipNumber
                                )
                            ),
                            contentDescription,
                            accessibilityHint
                        ),
                        SpaceViewModel(id = cardId + "BottomSpace", size = 8)
                    )
                )
            }

            // Hands the whole list over at once, so the list is rebuilt on every call instead of
            // being appended to.
            submitItems(items)
        }
    }

    @Suppress("LongMethod")
    fun showMembershipBottomSheet(membership: LoyaltyProgramMembershipModel) {
        // The tag is the back-stack entry name for the sheet transaction below.
        val uniqueTag = "SyneTorFragment"
        // Passed to both the title action and the item click listener, so either one can open the
        // add/edit screen for the id it is given.
        val onEditMembership: (String?) -> Unit = { showAddEditMembership(it) }
        // Stores the category text in the helper's membershipNumber field. The category line of
        // the share text and the CategoryTextBottomSheet row both read that field.
        bottomSheetHelper.membershipNumber = bottomSheetHelper.imageLoader.categoryText(membership.category)
        // Builds the text shared from the sheet, one "label value \n" line per field. Each value
        // keeps a trailing space before the newline. The company line is added only when the
        // company is non-null and non-empty.
        val membershipInfo = StringBuilder(bottomSheetHelper.loyaltyProgramLabel)
            .append(" ").append(membership.loyaltyProgramName).append(" ").append("\n")

        if (!membership.loyaltyProgramCompany.isNullOrEmpty()) {
            membershipInfo.append(bottomSheetHelper.companyLabel).append(" ")
                .append(membership.loyaltyProgramCompany).append(" ").append("\n")
        }

        membershipInfo.append(bottomSheetHelper.membershipNumberLabel).append(" ")
            .append(membership.membershipNumber).append(" ").append("\n")

        membershipInfo.append(bottomSheetHelper.categoryLabel).append(" ")
            .append(bottomSheetHelper.membershipNumber).append(" ").append("\n")

        // The same sheet instance goes into the actions and the listener before it is configured,
        // so they can refer to the sheet they belong to.
        val componentsBottomSheet = ComponentsBottomSheet()
        val items = mutableListOf<ComponentViewModel>()

        items.add(
            IconTextButtonViewModel(
                id = "LoyaltyProgramTextBottomSheet",
                padding = Padding(8, 20, 20, 0),
                iconPadding = null,
                buttonKind = null,
                buttonSize = null,
                text = membership.loyaltyProgramName,
                textStyle = com.emburse.allianz.travel.R.style.DSFontH3,
                textColor = com.emburse.allianz.travel.R.color.MainText,
                drawableLeft = bottomSheetHelper.badgeIcon,
                drawablePadding = 32,
                onClick = ShowMembershipSheetAction(
                    membership,
                    componentsBottomSheet,
                    bottomSheetHelper,
                    onEditMembership
                )
            )
        )
        // The header row comes first and is followed by a 24 space in every case.
        items.add(SpaceViewModel(id = "SpaceTopBottomSheet", size = 24))

        // The company label, value and divider block appears only when a company is set. In that
        // case the sheet has five more items than it does without one.
        if (!membership.loyaltyProgramCompany.isNullOrEmpty()) {
            items.addAll(
                listOf(
                    TextViewModel(
                        id = "CompanyLabelBottomSheet",
                        text = bottomSheetHelper.companyLabel,
                        styleId = com.emburse.allianz.travel.R.style.DSFontP2,
                        colorId = com.emburse.allianz.travel.R.color.SupportText,
                        padding = Padding(24, 0, 24, 0)
                    ),
                    TextViewModel(
                        id = "CompanyTextBottomSheet",
                        text = membership.loyaltyProgramCompany ?: "",
                        styleId = com.emburse.allianz.travel.R.style.DSFontP1,
                        colorId = com.emburse.allianz.travel.R.color.MainText,
                        padding = Padding(24, 8, 24, 0)
                    ),
                    SpaceViewModel(
                        id = "Space1Top",
                        size = 24
                    ),
                    DividerViewModel(
                        id = "Divider1BottomSheet"
                    ),
                    SpaceViewModel(
                        id = "Space1Bottom",
                        size = 24
                    )
                )
            )
        }

        // The membership number and category rows are always added, with the category row showing
        // the text stored on the helper above.
        items.addAll(
            listOf(
                TextViewModel(
                    id = "MembershipNumberLabelBottomSheet",
                    text = bottomSheetHelper.membershipNumberLabel,
                    styleId = com.emburse.allianz.travel.R.style.DSFontP2,
                    colorId = com.emburse.allianz.travel.R.color.SupportText,
                    padding = Padding(24, 0, 24, 0)
                ),
                TextViewModel(
                    id = "MembershipNumberTextBottomSheet",
                    text = membership.membershipNumber,
                    styleId = com.emburse.allianz.travel.R.style.DSFontP1,
                    colorId = com.emburse.allianz.travel.R.color.MainText,
                    padding = Padding(24, 8, 24, 0)
                ),
                SpaceViewModel(
                    id = "Space2Top",
                    size = 24
                ),
                DividerViewModel(
                    id = "Divider2BottomSheet"
                ),
                SpaceViewModel(
                    id = "Space2Bottom",
                    size = 24
                ),
                TextViewModel(
                    id = "CategoryLabelBottomSheet",
                    text = bottomSheetHelper.categoryLabel,
                    styleId = com.emburse.allianz.travel.R.style.DSFontP2,
                    colorId = com.emburse.allianz.travel.R.color.SupportText,
                    padding = Padding(24, 0, 24, 0)
                ),
                TextViewModel(
                    id = "CategoryTextBottomSheet",
                    text = bottomSheetHelper.membershipNumber,
                    styleId = com.emburse.allianz.travel.R.style.DSFontP1,
                    colorId = com.emburse.allianz.travel.R.color.MainText,
                    padding = Padding(24, 8, 24, 0)
                ),
                SpaceViewModel(
                    id = "SpaceBottomBottomSheet",
                    size = 53
                )
            )
        )

        // The tint and the accessibility strings are resolved through the helper's context.
        // Passing a null theme to getColor gives the colour without theme attributes.
        val helperContext = bottomSheetHelper.context
        // The config carries the items, the share text as shareListener and two custom
        // accessibility actions, one to close the sheet and one to edit the membership named in
        // its label. Edit and close are both enabled.
        val configurationModel =
            BottomSheetConfig(
                containerBackgroundTint = helperContext.resources.getColor(com.emburse.allianz.travel.R.color.SyneTorColor, null),
                hasEdit = true,
                hasClose = true,
                title = getString(com.emburse.allianz.travel.R.string.SyneTor),
                onTitleClicked = TrackMembershipAction(bottomSheetHelper, membership),
                negativeClick = NoOpAction,
                items = items,
                shareListener = membershipInfo.toString(),
                accessibilityActions = listOf(
                    AccessibilityNodeInfo.AccessibilityAction(
                        com.emburse.allianz.travel.R.id.accessibility_loyalty_programs_close_bottomsheet,
                        helperContext.getString(com.emburse.allianz.travel.R.string.CloseMembershipDetails_Accessibility)
                    ),
                    AccessibilityNodeInfo.AccessibilityAction(
                        com.emburse.allianz.travel.R.id.accessibility_loyalty_programs_bottomsheet_edit_membership,
                        helperContext.getString(com.emburse.allianz.travel.R.string.EditMembership_Accessibility, membership.loyaltyProgramName)
                    )
                ),
                bottomSheetItemClickListener = BottomSheetItemClickListener(
                    membership,
                    componentsBottomSheet,
                    bottomSheetHelper,
                    onEditMembership
                )
            )

        // The config is assigned before the transaction is committed, so the sheet already has it
        // when the fragment manager attaches it.
        componentsBottomSheet.configurationModel = configurationModel
        // Uses add rather than replace, so the list stays underneath the sheet. Because the
        // transaction is on the back stack under uniqueTag, popping it removes only the sheet.
        requireActivity().supportFragmentManager
            .beginTransaction()
            .addToBackStack(uniqueTag)
            .add(com.emburse.allianz.travel.R.id.syneTorContainer, componentsBottomSheet)
            .commit()
    }

    /**
     * Opens the add/edit screen in the container. Bundle.putString accepts null, so a null id is
     * stored under "id" as a null value.
     */
    fun showAddEditMembership(id: String?) {
        val addEditLoyaltyProgramMembershipFragment = AddEditLoyaltyProgramMembershipFragment()
        val bundle = Bundle()
        bundle.putString("id", id)
        addEditLoyaltyProgramMembershipFragment.arguments = bundle

        // The add/edit screen replaces the container's content with a slide-in animation. This
        // transaction is not added to the back stack.
        requireActivity().supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                com.emburse.allianz.travel.R.anim.slide_in_right,
                com.emburse.allianz.travel.R.anim.no_anim

            )
            .replace(
                com.emburse.allianz.travel.R.id.syneTorContainer,
                addEditLoyaltyProgramMembershipFragment
            )
            .commit()
    }

    /** The presenter, as the pull-to-refresh listeners and click lambdas read it. */
    val presenter: SyneTorContract get() = syneTorPresenter

    /**
     * Returns the same object as the presenter property, in function form.
     */
    fun presenter(): SyneTorContract = syneTorPresenter

    /** The analytics listener, as the list's click lambdas name it. */
    val navigationListener: app.analytics3.TripNavigationListener get() = analyticsRepo
}
