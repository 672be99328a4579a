/*
 * Click listener serving five screens, where id decides how target is cast and what the click
 * does. Id 0 opens an external assistance app if it is installed and enabled; otherwise it sends
 * the user to the app's store page. Id 1 clears the country search field, 2 switches flight
 * details to Celsius and 3 reloads showcases and logs a refresh. Any other id resets the
 * risk-and-safety departure to its stored country.
 */
package app.isos

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import android.view.View
import app.binding.SearchListBinding
import app.feature.showcase.MelroRenDialogFragment
import app.bravivan.EvveNexPresenter
import app.timeline4.TimelineEvent
import com.ixsatix.travel.contact.isos.ContactIsosAssistanceActivity
import com.ixsatix.travel.enterprise.model.userPreferences.TemperatureUnit
import com.ixsatix.travel.mobileui.country.CountrySearchActivity
import com.ixsatix.travel.mobileui.details.flight.FlightDetailActivity
import com.ixsatix.travel.mobileui.bravivan.RiskAndSafetyActivity
import melroren.MelroRenPresenter

class SettingsClickListener(private val target: Any, private val id: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (id) {
            0 -> {
                val activity = target as ContactIsosAssistanceActivity
                var isAppInstalled = false
                if (!TextUtils.isEmpty("com.infostretch.iSOSAndroid")) {
                    if (!TextUtils.isEmpty("com.infostretch.iSOSAndroid")) {
                        val pm = activity.packageManager
                        // getApplicationInfo throws NameNotFoundException for an absent package.
                        // An app that is present but disabled also counts as not installed and
                        // takes the store path.
                        try {
                            isAppInstalled = pm.getApplicationInfo("com.infostretch.iSOSAndroid", 0).enabled
                        } catch (e: PackageManager.NameNotFoundException) {
                            isAppInstalled = false
                        }

                    }
                    if (isAppInstalled) {
                        // getLaunchIntentForPackage returns null when the app has no launcher
                        // entry, and the click then does nothing. A swallowed
                        // ActivityNotFoundException has the same result.
                        val LaunchIntent = activity.packageManager.getLaunchIntentForPackage("com.infostretch.iSOSAndroid")
                        if (LaunchIntent != null) {
                            try {
                                // NEW_TASK starts the other app in its own task rather than on top
                                // of this screen's stack.
                                LaunchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                activity.startActivity(LaunchIntent)
                            } catch (anf: ActivityNotFoundException) {
                            }

                        }
                    } else {
                        try {
                            // The market: scheme is tried first; if no installed app handles it,
                            // the catch below falls back to the web store page.
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.infostretch.iSOSAndroid"))
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            activity.startActivity(intent)
                        } catch (anfe: ActivityNotFoundException) {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.infostretch.iSOSAndroid"))
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            activity.startActivity(intent)
                        }

                    }
                }
            }
            1 -> { val activity = target as CountrySearchActivity
                (activity.binding as SearchListBinding).searchField.setText("")
            }
            2 -> {
                val activity = target as FlightDetailActivity
                val unit = TemperatureUnit.Celsius
                activity.updateTemperatureUnit(unit)
                // The activity is updated before the presenter, so the displayed unit and the
                // presenter's setting both become Celsius on one click.
                activity.presenter.setTemperatureUnit(unit)
            }
            3 -> {
                val melroRenDialogFragment = target as MelroRenDialogFragment
                (melroRenDialogFragment.melroRenPresenter as MelroRenPresenter).loadShowcases()
                // Tracks TimelineRefreshed right after calling loadShowcases.
                melroRenDialogFragment.analytics().track(TimelineEvent.ActionableEvent.TimelineRefreshed)
            }
            else -> {
                val activity = target as RiskAndSafetyActivity
                val presenter = activity.riskAndSafetyPresenter as EvveNexPresenter
                // Runs only while isInitialised is true and clears the flag first, so further
                // clicks do nothing until it is true again. The departure input is disabled before
                // the stored departure country and city are shown.
                if (presenter.isInitialised) {
                    presenter.isInitialised = false
                    (presenter.view as RiskAndSafetyActivity).setDepartureInputEnabled(false)
                    presenter.showCountry(presenter.departureCountryCode, presenter.departureCityName)
                }
            }
        }
    }
}
