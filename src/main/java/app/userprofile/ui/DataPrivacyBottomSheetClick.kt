/*
 * Builds and shows the data privacy bottom sheet from the profile screen. A new
 * ComponentsBottomSheet is created on each click, and the two button callbacks and the
 * accessibility action handler all receive that same instance, so they close, animate or dismiss
 * the sheet the user sees. The configuration is assigned to the sheet before the transaction adds
 * it over the profile container. The transaction goes on the back stack, so back reverses the add
 * and removes the sheet.
 */
package app.userprofile.ui

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import app.ui.sheet.BottomSheetConfig
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.componentsBottomSheet.ComponentsBottomSheet
import com.ixsatix.travel.mobileui.userProfile.UserProfileFragment
import app.component.IconTextButtonViewModel
import app.timeline4.TimelineEvent

class DataPrivacyBottomSheetClick(val fragment: UserProfileFragment) : (View) -> Unit {

    override fun invoke(view: View) {

        fragment.getAnalyticTracker().recordEvent(TimelineEvent.ButtonEvent.ButtonEnabled)

        // Created before the buttons and actions because each of their callbacks is built with
        // this instance.
        val bottomSheet = ComponentsBottomSheet()

        val bottomSheetEvents = TrackProfileEventsAction(fragment)
        val trackEvent = TrackProfileEventAction(fragment)


        val buttons = listOf(
                IconTextButtonViewModel(
                        accessibilityText = "CollectYourDataButton",
                        imageResId = R.drawable.emburse_ic_download,
                        imageTintResId = R.color.black,
                        buttonCallback = OpenComponentsSheetAction(bottomSheet, fragment),
                        text = fragment.getString(R.string.CollectYourData)
                ),
                IconTextButtonViewModel(
                        accessibilityText = "DeleteYourDataButton",
                        imageResId = R.drawable.emburse_ic_delete,
                        imageTintResId = R.color.black,
                        buttonCallback = ConfirmDeleteDataClick(bottomSheet, fragment),
                        text = fragment.getString(R.string.DeleteYourData)
                )
        )

        // Falls back to an empty heading when the fragment is not attached to a context.
        val accessibilityHeading = fragment.context?.getString(R.string.ManageYourPersonalDataOptions_Accessibility)?: ""

        // These action ids must match the ones handled in BottomSheetActionSelected, or a chosen
        // action returns false; the labels are null when there is no context.
        val actions = listOf(
                AccessibilityNodeInfo.AccessibilityAction(R.id.accessibility_user_profile_close_bottomsheet, fragment.context?.getString(R.string.Cancel)),
                AccessibilityNodeInfo.AccessibilityAction(R.id.accessibility_user_profile_bottomsheet_collect_data, fragment.context?.getString(R.string.CollectYourData)),
                AccessibilityNodeInfo.AccessibilityAction(R.id.accessibility_user_profile_bottomsheet_delete_data, fragment.context?.getString(R.string.DeleteYourData))
        )

        val ui = BottomSheetConfig(
                accentColourResource = R.color.ProfileColor,
                disableDraggable = false,
                hideCrossButton = false,
                buttons = buttons,
                accessibilityHeading = accessibilityHeading,
                accessibilityActions = actions,
                onAccessibilityActionSelected = BottomSheetActionSelected(bottomSheet, fragment),
                bottomSheetEvents = bottomSheetEvents,
                trackEvent = trackEvent,
                screenName = "Profile"
        )

        // Assigned before the fragment transaction is committed, so the sheet is configured when
        // it is added.
        bottomSheet.configurationModel = ui

        val fragmentManager = fragment.requireActivity().supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.addToBackStack("USER_PROFILE_FRAGMENT")
        transaction.add(R.id.user_profile_container, bottomSheet)
        transaction.commit()
    }
}
