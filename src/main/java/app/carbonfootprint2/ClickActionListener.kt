/*
 * Shared click listener whose integer type decides both how host is cast and what the click does.
 * It can finish the carbon footprint screen, run a view model callback, dispatch timeline events,
 * notify an intro adapter's listener, show a city in risk and safety, or open NFC settings. Host
 * must be the class its type expects, or the cast throws ClassCastException.
 */
package app.carbonfootprint2

import android.content.Intent
import android.provider.Settings
import android.view.View
import app.component.TextTextButtonViewModel
import app.carbonfootprint.CarbonFootprintPresenter
import app.bravivan.EvveNexPresenter
import app.timeline4.TimelineEvent
import com.ixsatix.travel.mobileui.carbonFootprint.CarbonFootprintActivity
import com.ixsatix.travel.mobileui.details.meeting.MeetingDetailActivity
import com.ixsatix.travel.mobileui.introduction.IntroductionCardAdapter
import com.ixsatix.travel.mobileui.bravivan.RiskAndSafetyActivity
import com.ixsatix.travel.mobileui.survey.SurveyQuestionActivity
import com.yubico.yubikit.android.ui.YubiKeyPromptActivity
import timeline.TimelineSliceCategory

class ClickActionListener(private val host:Any, private val type : Int) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Types 0 to 5 each expect a specific host. Every other value, negatives included,
            // falls to the last branch and treats host as the YubiKey prompt activity.
            if (type == 0) {
                (host as CarbonFootprintActivity).run { with(carbonFootprintPresenter as CarbonFootprintPresenter) {
                    (view as CarbonFootprintActivity).finish()
                } }
            } else if (type == 1) {
                (host as TextTextButtonViewModel).onTextButtonClickListener?.invoke()
            } else if (type == 2) {
                (host as MeetingDetailActivity).eventDispatcher().dispatch(TimelineEvent.HoverEvent.MenuClosed)
            } else if (type == 3) {
                (host as IntroductionCardAdapter).run { listener?.onDoneClicked() }

            } else if (type == 4) {
                (host as RiskAndSafetyActivity).run { with(getRiskAndSafetyPresenter() as EvveNexPresenter) {
                    // isInitialised works as a one-shot flag. Clearing it before showing the city
                    // makes later clicks skip this block until something sets it again.
                    if (isInitialised) {
                        isInitialised = false
                        (view as RiskAndSafetyActivity).setArrivalInputEnabled(false)
                        showCity(countryCode, cityName)
                    }
                } }
            } else if (type == 5) {
                (host as SurveyQuestionActivity).eventDispatcher().dispatch(TimelineEvent.FeedbackEvent.SliderTapped(category = TimelineSliceCategory.Unknown))
            } else
                (host as YubiKeyPromptActivity).run { startActivity(Intent(Settings.ACTION_NFC_SETTINGS)) }
        }

    }
