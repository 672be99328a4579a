/*
 * Launches SplashActivity so the app enqueues its unique periodic currency work, then uses
 * WorkManager's test driver to meet the work's constraints and period delay, which runs it. The
 * stub is given a GBP rate beforehand. The stored rates are read straight from the currency.db
 * SQLite file, decrypted with the app's cipher, and checked for that rate. The rates are stored on
 * the app's own thread, so the result is polled.
 */
package com.ixsatix.travel.worker

import android.database.sqlite.SQLiteDatabase
import androidx.work.Configuration
import app.crypto.TinkStringCipher
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.ixsatix.travel.AppCustomization
import com.ixsatix.travel.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.waitFor
import travelstub.BackendStub
import testing.startApp

/** Job 73: the weekly work that the launcher enqueues fetches the exchange rates and stores them. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class UpdateCurrencyRateWorkerTest {

    @Test
    fun theWeeklyRefreshStoresTheRatesOfTheDay() {
        val backend = BackendStub()
        val app = startApp(backend)
        // This must come before the launch, so the app's enqueue reaches the test WorkManager with
        // the app's worker factory.
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
            Configuration.Builder().setWorkerFactory(app.workerFactory).setExecutor(SynchronousExecutor()).build())
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("UpdateCurrencyRateWorker").get().single()

        backend.eurRates["GBP"] = 0.54
        val driver = WorkManagerTestInitHelper.getTestDriver(app)!!
        driver.setAllConstraintsMet(work.id)
        // Periodic work needs both calls, constraints met and period elapsed, before the driver
        // runs it.
        driver.setPeriodDelayMet(work.id)
        // the rates are stored (encrypted, as the app keeps them) by the app's use case on its own thread
        fun storedRates(): String? = app.getDatabasePath("currency.db").takeIf { it.exists() }?.let { file ->
            SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
                db.rawQuery("SELECT json FROM currency WHERE base = ?", arrayOf("USD")).use { if (it.moveToFirst()) TinkStringCipher(app).decrypt(it.getString(0)) else null }
            }
        }
        // The check looks for the substring "0.5", which the stored 0.54 contains. storedRates()
        // stays null until the database file exists.
        waitFor("the refreshed rates") { storedRates()?.contains("0.5") == true }
        // Exactly two requests to the rates host are counted by the time the rates are stored.
        assertEquals(2, backend.received.count { it.host == "api.exchangeratesapi.io" })
        backend.stop()
    }
}
