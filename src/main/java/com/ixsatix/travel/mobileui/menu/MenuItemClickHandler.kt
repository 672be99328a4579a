/*
 * Turns a tap on a menu row into the screen, dialog or bus event that its LinkAction selects.
 * onItemClick first records an ItemTapped event through the activity's tracker and then branches
 * on the action. Some branches start activities from MenuActivity, and some post TripEvents to
 * EventBus for other code to handle. One composes a feedback email and one asks the user to
 * confirm logout. The handler keeps no state of its own; everything it uses comes from the
 * activity it was built with.
 */
package com.ixsatix.travel.mobileui.menu

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.icons.PackageUtil
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.carbonFootprint.CarbonFootprintActivity
import com.ixsatix.travel.mobileui.compose.features.faq.FaqActivity
import com.ixsatix.travel.mobileui.contact.multi.LorvaLorActivity
import com.ixsatix.travel.mobileui.discover.DiscoverActivity
import com.ixsatix.travel.mobileui.introduction.IntroductionActivity
import com.ixsatix.travel.mobileui.syneTor.SyneTorActivity
import com.ixsatix.travel.mobileui.promotion.PromotionActivity
import com.ixsatix.travel.mobileui.bravivan.RiskAndSafetyActivity
import com.ixsatix.travel.mobileui.userProfile.UserProfileActivity
import com.ixsatix.travel.mobileui.web.PrivacyPolicyActivity
import com.ixsatix.travel.mobileui.web.RoadmapEulaActivity
import app.events2.EventBus
import app.events2.TripEvent
import app.extensions.startActivityNewTask
import app.trips.links.LinkAction
import logging.Logger
import menudialogs.MenuDialogCancelListener
import app.menu.listeners.MenuDialogClickListener
import app.menu.MenuItemViewModel
import app.timeline4.TimelineEvent

class MenuItemClickHandler(val activity: MenuActivity) : MenuAdapter.MenuItemListener {
    override fun onItemClick(item: MenuItemViewModel) {
        val linkAction = item.presentationModel
        // Tracking happens before the branch, so every tap is recorded even if the target then
        // fails to open.
        activity.tracker.track(TimelineEvent.DragEvent2.ItemTapped(linkAction))
        when (linkAction) {
            is LinkAction.Custom -> {
                val packageName = linkAction.punchOut
                // For one fixed package name, only openPackageOrStore is called, which receives no
                // label or URL. Every other custom entry goes through openWebOrPackage with its
                // label and URL. In both cases punchOut is passed as the package name.
                if (packageName == "com.concur.breeze") PackageUtil.openPackageOrStore(
                    activity,
                    packageName,
                ) else PackageUtil.openWebOrPackage(
                    activity,
                    packageName,
                    linkAction.label,
                    linkAction.url,
                )
            }

            LinkAction.Faq -> {
                // Requires a user already held in memory; if getFromMemory returns null, the
                // non-null assertion throws here.
                val merchantId = activity.userLocalRepository.getFromMemory()!!.merchantId
                PromotionActivity.PromotionLauncher.start(activity, merchantId)
            }

            LinkAction.Reschedule -> DiscoverActivity.Launcher.start(activity, forceGrid = true)
            LinkAction.Privacy -> activity.startActivityNewTask(Intent(activity, SubMenuActivity::class.java))
            LinkAction.Cancel -> activity.startActivityNewTask(Intent().setClass(activity, FaqActivity::class.java))
            // These EventBus branches start nothing directly; whatever subscribes to the posted
            // TripEvent decides what happens next.
            LinkAction.Help -> EventBus.post(TripEvent.DismissBanner)
            LinkAction.Refund -> {
                // If the app's own package lookup fails, the error is logged and versionName stays
                // null, which the string concatenation below renders as "App version: null".
                val versionName = try {
                    activity.packageManager.getPackageInfo(activity.packageName, 0).versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    Logger.log("BuildUtil getVersion: $e")
                    null
                }
                // The body is a prompt, then six newlines that leave room for the user's text,
                // then a thank-you. A dashed block follows with the app version, Android release
                // and device, for example "Device name: <manufacturer> <model>".
                val text = activity.getString(R.string.we_would_love_to_know_what_you_think_about_the_app) + "\n\n\n\n\n\n" + activity.getString(R.string.thank_you_for_your_feedback_we_read_every_word_of_it) + "\n\n---------------------\n" +
                    activity.getString(R.string.please_dont_remove_this) + "\n" + "App version: " + versionName + "\n" + "Android version: " + Build.VERSION.RELEASE + "\n" + "Device name: " +
                    Build.MANUFACTURER + " " + Build.MODEL + "\n" + "---------------------"
                val email = activity.getString(R.string.appFeedbackEmail)
                val subject = activity.getString(R.string.app_feedback) + " - " + activity.getString(R.string.appName)
                // A mailto URI with ACTION_SENDTO limits the handlers to apps that can send email,
                // and the chooser lets the user pick one.
                val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null))
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
                emailIntent.putExtra(Intent.EXTRA_TEXT, text)
                activity.startActivityNewTask(Intent.createChooser(emailIntent, "Email:"))
            }
            LinkAction.Receipt -> IntroductionActivity.IntroductionLauncher.start(activity)
            LinkAction.Insurance -> EventBus.post(TripEvent.OpenSearch)
            LinkAction.Chat -> EventBus.post(TripEvent.OpenTrips)
            // Unlike most neighbouring branches, these two start through
            // ContextCompat.startActivity rather than the startActivityNewTask extension.
            LinkAction.Support -> ContextCompat.startActivity(activity, Intent(activity, RoadmapEulaActivity::class.java), null)
            LinkAction.Booking -> ContextCompat.startActivity(activity, Intent(activity, PrivacyPolicyActivity::class.java), null)
            LinkAction.Website -> LorvaLorActivity.Navigator.start(activity, true)
            LinkAction.Terms -> EventBus.post(TripEvent.OpenTravelPolicyUseMainMenuTransition(anchor = null))
            LinkAction.Email -> EventBus.post(TripEvent.OpenSettings)
            LinkAction.Contact -> activity.startActivityNewTask(Intent().setClass(activity, UserProfileActivity::class.java))
            LinkAction.Phone -> activity.startActivityNewTask(Intent().setClass(activity, CarbonFootprintActivity::class.java))
            LinkAction.Map2 -> {
                // The tap itself changes nothing. The positive button hands off to
                // MenuDialogClickListener with the activity, and the negative button to
                // MenuDialogCancelListener.
                AlertDialog.Builder(activity)
                    .setTitle(R.string.log_out)
                    .setPositiveButton(R.string.YES, MenuDialogClickListener(activity))
                    .setNegativeButton(R.string.No, MenuDialogCancelListener())
                    .create()
                    .show()
            }
            LinkAction.Share -> activity.startActivityNewTask(Intent().setClass(activity, RiskAndSafetyActivity::class.java))
            LinkAction.Directions -> activity.startActivityNewTask(Intent().setClass(activity, SyneTorActivity::class.java))
        }
    }
}
