/*
 * Builds and shows a bottom sheet that offers to delete the current loyalty membership. Its one
 * menu item, tagged DeleteMembershipButton, sends clicks to DeleteMembershipTrackingAction. Back
 * presses go to MenuItemClickListener, and both get the same sheet and fragment. The sheet is then
 * added to the activity's container in a back-stack transaction.
 */
package app.loyalty.membership

import android.view.accessibility.AccessibilityNodeInfo
import app.component.IconTextButtonViewModel
import app.ui.sheet.BottomSheetConfig
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.componentsBottomSheet.ComponentsBottomSheet
import com.ixsatix.travel.mobileui.syneTor.AddEditLoyaltyProgramMembershipFragment
import synetor.AddEditMembershipPresenter

class AddEditDeleteSheetLambda(private val fragment: AddEditLoyaltyProgramMembershipFragment) :
    Function0<Unit> {
    override fun invoke() {
        // The sheet is created before its configuration because the click and back listeners below
        // need a reference to this same instance.
        val componentsBottomSheet = ComponentsBottomSheet()

        // The accessibility label falls back to an empty string when context is null. The two
        // custom accessibility actions carry a cancel label and a delete label formatted with the
        // form's accountName, which may be null.
        componentsBottomSheet.configurationModel = BottomSheetConfig(
            color = fragment.resources.getColor(R.color.SyneTorColor, null),
            title = fragment.getString(R.string.SyneTor),
            accessibilityLabel = fragment.context?.getString(R.string.DeleteMembershipMenu_Accessibility)
                ?: "",
            menuItems = listOf(
                IconTextButtonViewModel(
                    accessibilityIdTag = "DeleteMembershipButton",
                    iconResourceId = R.drawable.emburse_ic_delete,
                    imageColorId = R.color.black,
                    text = fragment.getString(R.string.DeleteLoyaltyProgram),
                    clickListener = DeleteMembershipTrackingAction(
                        componentsBottomSheet,
                        fragment
                    )
                )
            ),
            accessibilityActions = listOf(
                AccessibilityNodeInfo.AccessibilityAction(
                    R.id.accessibility_add_edit_lp_close_bottomsheet,
                    fragment.context?.getString(R.string.Cancel)
                ),
                AccessibilityNodeInfo.AccessibilityAction(
                    R.id.accessibility_add_edit_lp_bottomsheet_delete_membership,
                    fragment.context?.getString(
                        R.string.DeleteMembership_Accessibility,
                        (fragment.presenter as AddEditMembershipPresenter).form.accountName
                    )
                )
            ),
            onCloseClickListener = NoOpAction,
            menuItemListener = NoOpCallback,
            onBackPressedListener = MenuItemClickListener(
                componentsBottomSheet,
                fragment
            )
        )

        // requireActivity throws IllegalStateException if the fragment is not attached. The
        // back-stack entry lets back navigation remove the sheet again.
        fragment.requireActivity().supportFragmentManager
            .beginTransaction()
            .addToBackStack("AddEditLoyaltyProgramMembershipFragment")
            .add(R.id.syneTorContainer, componentsBottomSheet)
            .commit()
    }
}
