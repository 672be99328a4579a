/*
 * The application class that sets up the app when the process starts. In onCreate it sets the
 * language, starts Firebase and Airship, forces the theme and subscribes to trip events on the
 * event bus. It then registers foreground tracking, reports accessibility state to analytics and
 * starts a periodic message refresh. The foreground callbacks switch the shared MessageRefresher
 * state between Running and Paused, and the refresh stream reads that state on every tick. Order
 * matters in onCreate: instance and LanguageSettings.appConfiguration are set before anything that
 * might read them, and the refresher state is set to Running before the stream starts.
 */
package com.ixsatix.travel

import android.content.Context
import android.os.StrictMode
import android.view.accessibility.AccessibilityManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import app.analytics3.TripNavigationListener
import airship.AirshipReadyCallback
import app.di.BaseApplication
import app.inject.ConstructorHolder
import app.events2.EventBus
import app.events2.TripEvent
import app.messages.MessageRefresher
import app.messages.ReadPushNotificationUseCase
import app.notifications.AirshipPushHandler
import app.navigation.events.NavEvent
import app.shared.SharedHolder
import app.transport.navigation.NavigationDependencies
import app.transport.navigation.NavigationEventSubscriber
import com.emburse.allianz.travel.R
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.urbanairship.UAirship
import com.yariksoffice.lingver.Lingver
import config.AppConfigProvider
import dagger.hilt.android.HiltAndroidApp
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import lifecycle.AppForegroundTracker
import lifecycle.ForegroundDelegate
import logging.Logger
import settings.DefaultSettings
import settings.LanguageSettings
import app.usecase.base.ErrorLoggingCompletableObserver

/**
 * Hilt fills the lateinit fields below during super.onCreate(), so none of them may be read before
 * that call returns.
 */
@HiltAndroidApp
open class AppCustomization : BaseApplication(), ForegroundDelegate, Configuration.Provider {
	@Inject
	lateinit var bridgeBusListener: NavigationDependencies

	@Inject
	lateinit var analyticsRepo: TripNavigationListener

	@Inject
	lateinit var workerFactory: HiltWorkerFactory

	@Inject
	lateinit var messageRefresher: MessageRefresher

	@Inject
	lateinit var settingsRepo: DefaultSettings

	@Inject
	lateinit var localeHelper: ConstructorHolder

	@Inject
	lateinit var appConfiguration: AppConfigProvider

	@Inject
	lateinit var readPushNotificationUseCase: ReadPushNotificationUseCase

	/** Airship push listener registered once Airship is ready: one handler for pushes and notifications. */
	val customAirshipPushListener: AirshipPushHandler by lazy { AirshipPushHandler(this) }

	/** The same handler as [customAirshipPushListener], used as Airship's notification listener. */
	val customAirshipNotificationListener: AirshipPushHandler
		get() = customAirshipPushListener

	/**
	 * Sends FlowEvent.Started and pauses the refresher, so the refresh stream's state filter drops
	 * every tick until onForeground sets it back to Running.
	 */
	override fun onBackground() {
		analyticsRepo.onItemSelected(NavEvent.FlowEvent.Started)
		messageRefresher.state = MessageRefresher.State.Paused
	}

	/**
	 * Sends FlowEvent.Skipped only and leaves the refresher state unchanged.
	 */
	override fun onColdStart() {
		analyticsRepo.onItemSelected(NavEvent.FlowEvent.Skipped)
	}

	override fun onForeground() {
		analyticsRepo.onItemSelected(NavEvent.FlowEvent.Completed)
		messageRefresher.state = MessageRefresher.State.Running
	}

	/**
	 * WorkManager builds its workers through the Hilt factory, which lets workers receive injected
	 * dependencies.
	 */
	override val workManagerConfiguration: Configuration
		get() = Configuration.Builder()
			.setWorkerFactory(workerFactory)
			.build()

	override fun onConfigurationChanged(newConfig: android.content.res.Configuration) {
		super.onConfigurationChanged(newConfig)

		// An empty locale list falls back to Locale.US, giving "en". A system locale of de-AT
		// gives "de", which is kept only if the supported-languages array contains it.
		val locales = newConfig.locales
		var language = (if (locales.isEmpty()) Locale.US else locales[0]).language

		// Fall back when the system language is not supported by the app
		if (!resources.getStringArray(R.array.localeSupportedLanguages)
				.asSequence()
				.toList()
				.contains(language)
		)
			language = resources.getString(R.string.localeFallbackLanguage)

		// The country and variant are left empty, so only the language part of the chosen locale
		// is applied.
		Lingver.getInstance().setLocale(this, Locale(language, "", ""))
	}

	override fun onCreate() {
		super.onCreate()

		// Assigned before any other setup, so code reached later in onCreate can read
		// AppCustomization.instance.
		instance = this

		// A VmPolicy built with no detections replaces any VM policy already set, so no VM checks
		// are active.
		StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())

		FirebaseApp.initializeApp(this)

		// Must be assigned before the next line reads the language; a null language there throws
		// through !!.
		LanguageSettings.appConfiguration = appConfiguration
		val languageString = LanguageSettings.getLanguage(this)!!

		val defaultLocale = Locale(languageString)
		Lingver.init(this, defaultLocale)

		// Takes off after Lingver.init, so Airship starts with the app language already set.
		UAirship.takeOff(this, AirshipReadyCallback(this))

		// The boolean resource selects the night mode once per process, whatever the system theme
		// is.
		if (resources.getBoolean(R.bool.appIsWhite)) {
			//Force light theme
			AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
		} else {
			//Force dark theme
			AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
		}

		// Only TripEvent items reach the subscriber, and the subscription is never disposed, so it
		// lasts as long as the process.
		EventBus.bus
			.ofType(TripEvent::class.java)
			.subscribe(NavigationEventSubscriber(this, bridgeBusListener))

		SharedHolder.instance = analyticsRepo
		// A single tracker, built with this ForegroundDelegate, is registered for both activity
		// lifecycle and component callbacks.
		val appForegroundTracker = AppForegroundTracker(this)
		registerActivityLifecycleCallbacks(appForegroundTracker)
		registerComponentCallbacks(appForegroundTracker)

		(getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager).apply {
			// Each start sends two independent events: one for whether accessibility is enabled
			// and one for touch exploration.
			if (isEnabled) {
				analyticsRepo.onItemSelected(NavEvent.SimpleEvent.Confirmed)
			} else {
				analyticsRepo.onItemSelected(NavEvent.SimpleEvent.Dismissed)
			}

			if (isTouchExplorationEnabled) {
				analyticsRepo.onItemSelected(NavEvent.SimpleEvent.Retried)
			} else {
				analyticsRepo.onItemSelected(NavEvent.SimpleEvent.Cancelled)
			}
		}

		// Set before the stream below so the first tick passes the state filter.
		messageRefresher.state = MessageRefresher.State.Running

		// Periodic message refresh, every 5 minutes after an initial delay
		val errorDialog = ErrorLoggingCompletableObserver()
		// startWith(0) fires at once and delay shifts every tick by 5 s, so refreshes are tried at
		// about 5 s, 5 min 5 s, 10 min 5 s and so on. A tick is dropped when the refresher is
		// paused or canRefresh() is false. An error from refresh() ends the whole stream.
		Observable.interval(5L, TimeUnit.MINUTES, Schedulers.computation())
			.startWith(0L)
			.delay(5L, TimeUnit.SECONDS)
			.filter { messageRefresher.state == MessageRefresher.State.Running }
			.filter { messageRefresher.canRefresh() }
			.flatMapCompletable { messageRefresher.refresh() }
			.subscribe(errorDialog)

		// Kept in the refresher's disposables so the interval subscription is disposed along with
		// them.
		messageRefresher.disposables.add(errorDialog)
		val secondIconSemantics = ErrorLoggingCompletableObserver()
		// Runs the messages use case once at start, with null as its parameter and its own
		// observer.
		messageRefresher.messagesUseCase.execute(secondIconSemantics, null)

		// Set last. RxJava sends errors it cannot deliver to any subscriber to this handler
		// instead of to the thread's uncaught-exception handler.
		RxJavaPlugins.setErrorHandler(RxErrorReporter)
	}

	/**
	 * Logs a fixed line and records the throwable in Crashlytics without rethrowing it.
	 */
	object RxErrorReporter : Consumer<Throwable> {
		override fun accept(e: Throwable) {
			Logger.log("RxJavaPlugins.setErrorHandler UncaughtException")
			FirebaseCrashlytics.getInstance().recordException(e)
		}
	}

	/**
	 * Reading instance before onCreate assigns it throws UninitializedPropertyAccessException.
	 */
	companion object {
		/** A lateinit reference to this. */
		lateinit var instance: AppCustomization
	}
}
