/*
 * Narrows the injected Activity to SurveyQuestionActivity; any other activity type throws
 * ClassCastException at the cast.
 */
package com.ixsatix.travel.injection.modules.ui.activity

import android.app.Activity
import com.ixsatix.travel.mobileui.survey.SurveyQuestionActivity
import dagger.Module
import dagger.Provides

@Module
object SurveyQuestionActivityModule {

    @Provides
    fun provideView(activity: Activity): SurveyQuestionActivity = activity as SurveyQuestionActivity

}
