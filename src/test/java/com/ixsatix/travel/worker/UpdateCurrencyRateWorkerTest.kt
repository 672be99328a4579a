package com.ixsatix.travel.worker

import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import androidx.work.Configuration
import app.crypto.TinkStringCipher
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.ixsatix.travel.AppCustomization
import com.ixsatix.travel.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.FakeAndroidKeyStore
import travelstub.BackendStub

/** Job 73: the weekly work that the launcher enqueues fetches the exchange rates and stores them. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class UpdateCurrencyRateWorkerTest {

    @Test
    fun theWeeklyRefreshStoresTheRatesOfTheDay() {
        FakeAndroidKeyStore.install()
        val backend = BackendStub()
        System.setProperty("travel.backend.url", backend.start())
        val app = RuntimeEnvironment.getApplication() as AppCustomization
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
            Configuration.Builder().setWorkerFactory(app.workerFactory).setExecutor(SynchronousExecutor()).build())
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("UpdateCurrencyRateWorker").get().single()

        backend.eurRates["GBP"] = 0.54
        val driver = WorkManagerTestInitHelper.getTestDriver(app)!!
        driver.setAllConstraintsMet(work.id)
        driver.setPeriodDelayMet(work.id)
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

        val stored = SQLiteDatabase.openDatabase(app.getDatabasePath("currency.db").path, null, SQLiteDatabase.OPEN_READONLY)
            .rawQuery("SELECT json FROM currency WHERE base = ?", arrayOf("USD")).use { it.moveToFirst(); it.getString(0) }
        val rates = TinkStringCipher(app).decrypt(stored)
        assertTrue(rates, rates.contains("0.5"))
        assertEquals(2, backend.received.count { it.host == "api.exchangeratesapi.io" })
        backend.stop()
    }
}
