/*
 * Shows a form for adding or editing a loyalty program membership, with a membership number field,
 * a category picker, a program field and an error area, plus a separate button list holding one
 * save button. onViewCreated picks add or edit mode from the navigation id argument and builds the
 * field and button view models. It then shows the presenter's form at once or asks the presenter
 * to load the membership. buildComponents turns a LoyaltyProgramForm into the row list, rewiring
 * the program field for the chosen category and recording where the error placeholder sits. The
 * handler objects built here receive the fragment itself, and back presses and close both lead to
 * navigateToSyneTor.
 */
package com.ixsatix.travel.mobileui.syneTor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.timeline4.TimelineEvent
import app.ui.base.AnimationStateHolder
import app.analytics3.TripNavigationListener
import app.binding.DualRecyclerBinding
import com.emburse.allianz.travel.R
import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramCategoryType
import com.ixsatix.travel.mobileui.alert.AlertDialogFragment
import com.ixsatix.travel.mobileui.alert.AlertModel
import app.component.ButtonViewModel
import app.component.ComponentListViewModel
import app.component.ComponentMutableSearchFieldViewModel
import app.component.ComponentSearchFieldViewModel
import app.component.ComponentViewModel
import app.component.DividerViewModel
import app.component.ShadowViewModel
import app.component.SpaceViewModel
import app.extensions.FragmentAccessibilityHelper
import app.loyalty2.LoyaltyProgramForm
import injection5.InjectableDefaults
import javax.inject.Inject
import app.loyalty.labels.LoyaltyCategoryLabeler
import app.listing.ComponentListAdapter
import synetor.AddEditMembershipContract
import synetor.AddEditMembershipPresenter
import synetor.AddEditMembershipPresenterProvider
import synetor.LoadMembershipObserver
import app.loyalty.membership.AddEditDefaultValueLambda
import app.loyalty.membership.AddEditFieldsRefreshLambda
import app.loyalty.membership.AddEditHideKeyboardLambda
import app.loyalty.membership.AddEditLoyaltyProgramMembershipFragmentArgs
import app.loyalty.membership.AddEditRefreshLambda
import app.loyalty.membership.AddEditSaveClickLambda
import app.loyalty.membership.AddEditSaveLambda
import app.loyalty.membership.AddEditSearchClickLambda
import app.loyalty.membership.AddEditTextChangedLambda
import membership.DeleteMembershipAction
import app.loyalty.membership.HideKeyboardOnClickAction
import app.loyalty.membership.HideKeyboardOnFocusAction
import app.loyalty.membership.MembershipFieldFallbackAction
import app.loyalty.membership.MembershipFieldResolverAction
import app.loyalty.membership.MembershipNumberChangedAction
import app.loyalty.membership.MembershipNumberEditedAction
import membership.NavigateBackAction
import app.loyalty.membership.RefreshFormAction
import app.loyalty.membership.ShowCategoryPickerAction
import results.LoyaltyProgramResultListener
import app.loyalty.membership.AddEditLoyaltyProgramMembershipFragmentBase as Base

/**
 * Presenter, labeler and defaults come from injection and must be set before onViewCreated runs.
 * The lateinit view models and adapter are created in onViewCreated, and every later build reuses
 * those same instances.
 */
class AddEditLoyaltyProgramMembershipFragment : Base<DualRecyclerBinding>(), AddEditMembershipPresenterProvider {
    @Inject
    lateinit var loyaltyProgramCategoryMapper: LoyaltyCategoryLabeler

    @Inject
    lateinit var injectableDefaults: InjectableDefaults

    @Inject
    lateinit var addEditMembershipPresenter: AddEditMembershipContract

    /**
     * The same id is given to loyaltyProgramField and is used by buildComponents to find that
     * field's row for the adapter refresh.
     */
    val loyaltyProgramFieldId = "ComponentLoyaltyProgramFieldId"
    /**
     * Holds the error rows shown inside the ErrorPlaceholder row; resetErrors empties it and
     * errorItems exposes it to the save handling.
     */
    val errors: ArrayList<ComponentViewModel> = arrayListOf()
    val args: AddEditLoyaltyProgramMembershipFragmentArgs by navArgs()
    /**
     * Stays "add_membership" until onViewCreated sets it from the id argument; getScreenName and
     * the analytics events read it.
     */
    var screenAction: String = "add_membership"
    lateinit var membershipNumberField: ComponentSearchFieldViewModel
    lateinit var loyaltyProgramField: ComponentMutableSearchFieldViewModel
    lateinit var buttonComponentAdapter: ComponentListAdapter
    lateinit var saveMembershipButton: ButtonViewModel
    /**
     * Starts at 0 and is set by each buildComponents call to the placeholder's position in the
     * newest list, so notifications before the first build target row 0.
     */
    var errorPlaceholderIndex = 0
    var animationStateHolder: AnimationStateHolder? = null
    val isAnimationFinished: Boolean

    init {
        isAnimationFinished = !(animationStateHolder?.animation?.run {
            animationStateHolder != null && !hasEnded()
        } ?: false)
    }

    /**
     * Joins a label and a value with a semicolon and a space, e.g. ("Category", "Hotel") gives
     * "Category; Hotel"; callers with nullable values go through joinStrings.
     */
    fun formatContentDescription(label: String, value: String): String = "$label; $value"

    override fun getScreenName(): String = screenAction

    /**
     * Looks up the two required lists in order, and missingId always names the one being looked
     * up. If buttonsRecyclerView is absent the error names it; if only componentsRecyclerView is
     * absent the error names that one.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DualRecyclerBinding {
        val view = layoutInflater.inflate(R.layout.fragment_add_edit_loyalty_program_membership, container, false)
        var missingId = R.id.buttonsRecyclerView
        val buttonsRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.buttonsRecyclerView)
        if (buttonsRecyclerView != null) {
            missingId = R.id.componentsRecyclerView
            val componentsRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.componentsRecyclerView)
            if (componentsRecyclerView != null) {
                return DualRecyclerBinding(view as ConstraintLayout, buttonsRecyclerView, componentsRecyclerView)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The form rows live in componentsRecyclerView, so that list rather than the button list is
     * exposed as recyclerView.
     */
    override val recyclerView: RecyclerView get() = binding.componentsRecyclerView

    /**
     * Replaces whatever occupies syneTorContainer with a new list fragment whose
     * membershipId argument is null.
     */
    fun navigateToSyneTor() {
        val newSyneTorFragment = SyneTorFragment()
        newSyneTorFragment.arguments = Bundle().apply { putString("membershipId", null) }
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.syneTorContainer, newSyneTorFragment).commit()
    }

    fun resetErrors() {
        errors.clear()
        // The placeholder row is built from errors, so notifying its recorded position redraws it
        // after the clear; adapter may be null, which skips the refresh.
        errorPlaceholderIndex.let { adapter?.notifyItemChanged(it) }
    }

    /**
     * Reconfigures the two long-lived field view models in place and then builds a new row list
     * around them. The program row appears only once a category label exists.
     */
    fun buildComponents(updatedMembership: LoyaltyProgramForm, formFieldList: List<LoyaltyProgramForm.FormField>): ArrayList<ComponentViewModel> {
        membershipNumberField.apply {
            searchText = updatedMembership.membershipNumber
            clickable = true
            enabled = true
        }.apply {
            // Runs the field's onAction callback, which onViewCreated sets to a RefreshFormAction
            // for this fragment.
            onAction?.invoke()
        }

        val label = requireContext().getString(R.string.LoyaltyProgram)
        // The hint example depends on the category; a null category gives an empty hint.
        val example = getExampleText(updatedMembership.category)

        loyaltyProgramField.apply {
            searchText = updatedMembership.accountName
            hintSearchText = example
            clickable = true
            enabled = true
            onAction?.invoke()
            contentDescriptionProvider = AddEditDefaultValueLambda(this@AddEditLoyaltyProgramMembershipFragment, label, updatedMembership, example)

            // Other makes the program a typed value, with typing, clearing and keyboard handlers
            // and an arrow icon. Any other known category turns the field into a search click with
            // text handlers removed and a search icon. Null leaves the handlers as they were, and
            // the field is not listed then anyway.
            when (updatedMembership.category) {
                LoyaltyProgramCategoryType.Other -> {
                    onClickListener = AddEditHideKeyboardLambda(this@AddEditLoyaltyProgramMembershipFragment)

                    textChangedListener = AddEditTextChangedLambda(this@AddEditLoyaltyProgramMembershipFragment)

                    textClearedListener = AddEditFieldsRefreshLambda(this@AddEditLoyaltyProgramMembershipFragment)

                    icon = R.drawable.emburse_static_field_rightarrow
                }

                null -> {}

                else -> {
                    onClickListener = AddEditSearchClickLambda(this@AddEditLoyaltyProgramMembershipFragment, updatedMembership)

                    textClearedListener = null

                    textChangedListener = null

                    icon = R.drawable.emburse_ic_search
                }
            }
        }

        FragmentAccessibilityHelper.updateAccessibility(this)
        FragmentAccessibilityHelper.updateAccessibility(this)

        // Null when no category is chosen, which also keeps the second divider and program field
        // out of the list.
        val selectedCategory = updatedMembership.category?.let {
            loyaltyProgramCategoryMapper.getCategoryLabel(it)
        }

        val currentComponents = arrayListOf<ComponentViewModel>().apply {
            add(membershipNumberField)
            add(DividerViewModel(id = "LoyaltyProgramsDivider1"))
            // The category row is required only when formFieldList contains CATEGORY.
            // showMembership passes an empty list, so it is not required there; buildItems passes
            // the caller's list.
            add(
                ComponentSearchFieldViewModel(
                    id = "CategoryComponent",
                    hint = requireContext().getString(R.string.Category),
                    label = requireContext().getString(R.string.ExampleCategory),
                    searchText = selectedCategory,
                    icon = R.drawable.emburse_static_field_rightarrow,
                    required = formFieldList.contains(LoyaltyProgramForm.FormField.CATEGORY),
                    action = ShowCategoryPickerAction(this@AddEditLoyaltyProgramMembershipFragment, updatedMembership),
                    onActionWithResult = null,
                    resolver = MembershipFieldResolverAction(this@AddEditLoyaltyProgramMembershipFragment, requireContext().getString(R.string.Category), selectedCategory, requireContext().getString(R.string.ExampleCategory))
                )
            )
            if (selectedCategory != null) {
                add(DividerViewModel(id = "LoyaltyProgramsDivider2"))
                add(loyaltyProgramField)
            }
            add(ShadowViewModel(id = "BottomShadow"))
            add(ComponentListViewModel(id = "ErrorPlaceholder", items = errors))
            add(SpaceViewModel(id = "BottomSpace", height = 24))
        }

        // With a category chosen the rows are number, divider, category, divider, program, shadow,
        // placeholder and space, so the index is 6. Without a category it is 4.
        errorPlaceholderIndex = currentComponents.indexOfFirst { it.id == "ErrorPlaceholder" }
        adapter?.notifyItemChanged(currentComponents.indexOfFirst { it.id == loyaltyProgramFieldId })

        return currentComponents
    }

    /**
     * Maps each category to its example string; null or any unlisted value gives "".
     */
    fun getExampleText(category: LoyaltyProgramCategoryType?): String = when (category) {
        LoyaltyProgramCategoryType.Airline -> requireContext().getString(R.string.ExampleLoyaltyProgramAirline)
        LoyaltyProgramCategoryType.Hotel -> requireContext().getString(R.string.ExampleLoyaltyProgramHotel)
        LoyaltyProgramCategoryType.RentalCar -> requireContext().getString(R.string.ExampleLoyaltyProgramRentalCar)
        LoyaltyProgramCategoryType.Other -> requireContext().getString(R.string.ExampleLoyaltyProgramOther)
        else -> ""
    }

    /**
     * Clears old errors first so the rebuilt placeholder starts empty, then submits the rows and
     * re-enables save. No field is flagged required here.
     */
    fun showMembership(updatedMembership: LoyaltyProgramForm) {
        resetErrors()
        submitItems(buildComponents(updatedMembership = updatedMembership, formFieldList = emptyList()))
        updateSaveButton()
    }

    /**
     * The alert model travels in the dialog's arguments under the "alert" key, the same key
     * showLoadError uses.
     */
    fun showAlert(standardView: AlertModel) {
        val supportFragmentManager = requireActivity().supportFragmentManager
        AlertDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable("alert", standardView)
            }
        }.show(supportFragmentManager, "AddEditLoyaltyProgramMembershipFragment")
    }

    /**
     * Always enables the button, resubmits a one-item list and refreshes position 0, the only row.
     */
    fun updateSaveButton() {
        saveMembershipButton.enabled = true
        buttonComponentAdapter.submitList(listOf(saveMembershipButton))
        buttonComponentAdapter.notifyItemChanged(0)
    }

    /**
     * The button swaps this fragment for a fresh SyneTorFragment in the same container.
     * dismissAllowingStateLoss avoids an exception if state has already been saved.
     */
    fun showLoadError() {
        val alertDialogFragment = AlertDialogFragment()
        val alertModel = AlertModel.Standard(
            drawableId = R.drawable.emburse_loyalty_programs,
            primaryColor = resources.getColor(R.color.SyneTorColor, null),
            title = getString(R.string.OhNo),
            message = getString(R.string.LoadLoyaltyProgramErrorMessage),
            buttonAction = {
                alertDialogFragment.dismissAllowingStateLoss()
                requireActivity().supportFragmentManager.beginTransaction().remove(this@AddEditLoyaltyProgramMembershipFragment)
                    .add(R.id.syneTorContainer, SyneTorFragment()).commit()
            }
        )
        val supportFragmentManager = requireActivity().supportFragmentManager
        // The dialog is created before the model so the button action can capture and dismiss this
        // same instance.
        alertDialogFragment.apply {
            arguments = Bundle().apply { putParcelable("alert", alertModel) }
        }.show(supportFragmentManager, "AddEditLoyaltyProgramMembershipFragment")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val action = args.id
        // A null or empty id means add mode; any other id means edit mode and adds the delete
        // icon.
        val isNewMembership = action.isNullOrEmpty()
        screenAction = if (isNewMembership) "add_membership" else "edit_membership"
        setStatusBarColorRes(R.color.SyneTorColor)
        setupBackButton(navigationAction = NavigateBackAction(this))

        if (!isNewMembership) {
            val membershipId = action ?: "no_membership_id_error"
            analyticsTracker.trackEvent(TimelineEvent.LoyaltyProgramEvent.DeleteButtonShown(membershipId))

            setupIconButton(drawableIcon = R.drawable.emburse_ic_delete, contentDescription = R.string.Delete, action = DeleteMembershipAction(this))
        }

        setTitle(title = getString(R.string.SyneTor))
        showAppBar = true

        val membershipNumberLabelString = requireContext().getString(R.string.MembershipNumber)
        val membershipNumberString = requireContext().getString(R.string.ExampleMembershipNumber)
        // Matches runs of punctuation or symbol characters other than period, comma and hyphen; it
        // is passed as the number field's inputType and the program field uses the same pattern.
        val inputType = Regex("[\\p{P}\\p{S}&&[^.]&&[^,]&&[^-]]+")
        val maxLengthMembershipNumber = 50
        val icon = R.drawable.emburse_static_field_rightarrow
        val hideKeyboardOnClickAction = HideKeyboardOnClickAction(this)
        val membershipNumberChangedAction = MembershipNumberChangedAction(this)
        val refreshFormAction = RefreshFormAction(this)
        val membershipFieldFallbackAction =
            MembershipFieldFallbackAction(
                this,
                membershipNumberLabelString,
                membershipNumberString,
            )
        // Created here, before any build, because buildComponents and showMembership read this
        // lateinit field and would throw if it were still unset.
        membershipNumberField = ComponentSearchFieldViewModel(
            id = "MembershipNumberComponent",
            hint = membershipNumberLabelString,
            label = membershipNumberString,
            searchText = null,
            maxCharacters = maxLengthMembershipNumber,
            icon = icon,
            gravityLeft = true,
            required = false,
            inputType = inputType,
            action = hideKeyboardOnClickAction,
            onActionWithResult = membershipNumberChangedAction,
            onAction = refreshFormAction,
            resolver = membershipFieldFallbackAction,
        )

        val loyaltyProgramLabelString = requireContext().getString(R.string.LoyaltyProgram)
        val loyaltyProgramString = requireContext().getString(R.string.ExampleLoyaltyProgramAirline)

        loyaltyProgramField = ComponentMutableSearchFieldViewModel(
            id = loyaltyProgramFieldId,
            hint = loyaltyProgramLabelString,
            label = loyaltyProgramString,
            maxCharacters = 100,
            icon = icon,
            inputType = Regex("[\\p{P}\\p{S}&&[^.]&&[^,]&&[^-]]+"),
            onFocusedListener = HideKeyboardOnFocusAction(this),
            onTextChangedListener = MembershipNumberEditedAction(this),
            textClearedListener = AddEditRefreshLambda(this),
            onContentDescriptionProvider = AddEditSaveLambda(this, loyaltyProgramLabelString, loyaltyProgramString)
        )

        buttonComponentAdapter = ComponentListAdapter(requireContext())

        with(binding.buttonsRecyclerView) {
            // A layout manager that refuses vertical scrolling keeps the single save button fixed.
            layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            adapter = buttonComponentAdapter
        }

        val saveButtonText = if (isNewMembership) requireContext().getString(R.string.AddLoyaltyProgram) else requireContext().getString(R.string.Save)
        // Null in add mode, so the save-button event carries no id there.
        val membershipId = if (isNewMembership) null else action ?: "no_membership_id_error"
        val saveAction = if (isNewMembership) "add_loyalty_program" else "save"
        analyticsTracker.trackEvent(TimelineEvent.LoyaltyProgramEvent.SaveButtonShown(membershipId, saveAction, screenAction))

        animationStateHolder?.markSuccess()
        saveMembershipButton = ButtonViewModel(
            id = "SaveZaldaLinButton",
            label = saveButtonText,
            labelColor = requireContext().getColor(R.color.white),
            kind = ButtonViewModel.Kind.Solid(requireContext().getColor(R.color.ButtonColor)),
            size = ButtonViewModel.Size.Large,
            action = AddEditSaveClickLambda(this, isNewMembership)
        )

        // Casts to the concrete presenter to reach its form, view and loader; another
        // AddEditMembershipContract implementation would throw ClassCastException.
        val presenter = addEditMembershipPresenter as AddEditMembershipPresenter
        val requestedMembershipId = args.id
        val form = presenter.form
        // The id is stored on the form before the branch because the load call reads it back from
        // form.membershipId.
        form.membershipId = requestedMembershipId
        // Add mode shows the presenter's form at once through the presenter's view; edit mode runs
        // loadMembership, whose results go to a LoadMembershipObserver for the presenter. This
        // step follows the field and button setup because both paths can reach buildComponents and
        // updateSaveButton.
        if (requestedMembershipId.isNullOrEmpty()) {
            (presenter.view as AddEditLoyaltyProgramMembershipFragment).showMembership(form)
        } else {
            presenter.loadMembership.execute(LoadMembershipObserver(presenter), form.membershipId)
        }

        /**
         * Current back button behavior is overridden.
         * Upon clicking the back button, the fragment will redirect to the syneTorFragment
         */
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            ((addEditMembershipPresenter as AddEditMembershipPresenter).view as AddEditLoyaltyProgramMembershipFragment)
                .navigateToSyneTor()
        }

        // Three shown events for the number, program and category fields, each tagged with
        // add_membership or edit_membership.
        analyticsTracker.trackEvent(TimelineEvent.LoyaltyProgramEvent.MembershipNumberShown(screenAction))
        analyticsTracker.trackEvent(TimelineEvent.LoyaltyProgramEvent.ProgramShown(screenAction))
        analyticsTracker.trackEvent(TimelineEvent.LoyaltyProgramEvent.CategoryShown(screenAction))

        // Registered with the activity's fragment manager and tied to viewLifecycleOwner, so
        // results under this key reach LoyaltyProgramResultListener only while the view exists.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "LOYALTY_PROGRAM_REQUEST_KEY",
            viewLifecycleOwner,
            LoyaltyProgramResultListener(this)
        )
    }

    // The names the form's click handlers and actions use for the presenter, the analytics
    // listener and the screen helpers.
    val presenter: AddEditMembershipContract get() = addEditMembershipPresenter
    /**
     * tracker and navigationListener both return analyticsRepo, read on each access.
     */
    val tracker: TripNavigationListener get() = analyticsRepo
    val navigationListener: TripNavigationListener get() = analyticsRepo
    /**
     * Created with the fragment; because AnalyticsTracker is inner, each trackEvent reads
     * analyticsRepo when called and passes the event to onResultReceived.
     */
    val analyticsTracker: AnalyticsTracker = AnalyticsTracker()

    inner class AnalyticsTracker {
        fun trackEvent(event: TimelineEvent) = analyticsRepo.onResultReceived(event)
    }

    /** A field's content description: its label, then its value ("Label; value"). */
    fun joinStrings(label: String?, value: String?): String = formatContentDescription(label.orEmpty(), value.orEmpty())

    /**
     * A null category gives "" rather than a label.
     */
    fun getCategoryName(category: LoyaltyProgramCategoryType?): String =
        category?.let { loyaltyProgramCategoryMapper.getCategoryLabel(it) }.orEmpty()

    /**
     * The title string is passed on through showMessage.
     */
    fun setTitle(title: String) = showMessage(title)

    /**
     * Each assignment stores the value and calls setAppBarVisible, even when the value is
     * unchanged.
     */
    var showAppBar: Boolean = false
        set(value) {
            field = value
            setAppBarVisible(value)
        }

    /** Leaving the form returns to the membership list. */
    override fun close() = navigateToSyneTor()

    /** The form rows with the error placeholder; the save handler's names for them. */
    val errorItems: ArrayList<ComponentViewModel> get() = errors

    /**
     * Unlike showMembership, this passes the caller's field list, so the category row can be
     * marked required.
     */
    fun buildItems(form: LoyaltyProgramForm, formFieldList: List<LoyaltyProgramForm.FormField>) = buildComponents(form, formFieldList)

    /**
     * Submits the rows without resetting errors or touching the save button.
     */
    fun setItems(items: List<ComponentViewModel>) = submitItems(items)

    /** Redraws the error placeholder row after errorItems changed. */
    fun showErrorItems() {
        // Uses the position recorded by the latest buildComponents; if rows were submitted some
        // other way, this index may not match them.
        adapter?.notifyItemChanged(errorPlaceholderIndex)
    }
}
