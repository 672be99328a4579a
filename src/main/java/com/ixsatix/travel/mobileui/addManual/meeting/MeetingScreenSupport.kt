package com.ixsatix.travel.mobileui.addManual.meeting

import android.content.Context
import app.component.ButtonViewModel
import app.di.DimenUtils
import app.navigation2.ScreenEventPoster
import app.ui.base.BaseBindingFragment

// Names the add-meeting screen uses for members held under other names.

fun Context.toPixels(dp: Float): Float = DimenUtils.toPixels(dp, this).toFloat()

fun getDrawable(drawable: Int, context: Context) = context.getDrawable(drawable)

var ButtonViewModel.isEnabled: Boolean
    get() = enabled
    set(value) { enabled = value }

/** Screen events of the meeting form go to its analytics listener. */
fun BaseBindingFragment<*>.eventSink(): ScreenEventPoster = ScreenEventPoster(analyticsRepo)

/** The meeting handed over by the calendar list. */
val AddMeetingFragmentModel.viewModel: AddMeetingViewModel get() = meetingViewModel
