/*
 * Provides two unscoped UI helpers: an ItemDiffCallback for comparing PromotionSliceModel list
 * items, and a PreferencesFlagHolder seeded with the current notification permission state.
 */
package com.ixsatix.travel.injection.modules.ui

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.DiffUtil
import app.diff.ItemDiffCallback
import app.preferences.PreferencesFlagHolder
import app.promotion2.PromotionSliceModel
import com.ixsatix.travel.enterprise.repository.sharedPreferences.PreferencesHelper
import dagger.Module
import dagger.Provides

@Module
class ActivityBindingModule {

    @Provides
    internal fun providePromotionSliceCallback(): DiffUtil.ItemCallback<PromotionSliceModel> = ItemDiffCallback()

    @Provides
    fun provideShouldShowNotificationReminderUseCase(
        context: Context,
        preferencesHelper: PreferencesHelper
    ): PreferencesFlagHolder {
        // Unscoped, so this is read at each provision; an injected holder keeps the value it had
        // then and misses later changes.
        val areNotificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
        return PreferencesFlagHolder(areNotificationsEnabled, preferencesHelper)
    }
}
