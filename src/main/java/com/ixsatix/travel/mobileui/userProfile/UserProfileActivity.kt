package com.ixsatix.travel.mobileui.userProfile

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.emburse.allianz.travel.R
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hosts the profile screen: UserProfileFragment in user_profile_container, with the pickers it
 * opens added over it on the back stack. Opened from the menu, the empty timeline and the
 * profile deep link. Holds the activity component that the fragment's component is built from.
 */
class UserProfileActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_profile)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.user_profile_container, UserProfileFragment())
                .commit()
        }
    }
}
