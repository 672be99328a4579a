/*
 * Implements PostExecutionThread with the Android main-thread RxJava scheduler, fetched on each
 * access of scheduler.
 */
package com.ixsatix.travel.injection.modules.ui

import app.executor.PostExecutionThread
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class UiThread @Inject constructor() : PostExecutionThread {
    override val scheduler: Scheduler
        get() = AndroidSchedulers.mainThread()
}
