package com.ixsatix.travel.mobileui.discover

/** Activity-component entry point that injects [DiscoverActivity] (to be implemented by the activity component). */
interface DiscoverActivityInjector {
    fun injectDiscoverActivity(activity: DiscoverActivity)
}
