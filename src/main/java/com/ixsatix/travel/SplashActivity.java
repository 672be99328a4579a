/*
 * Runs the app's start-up work in onCreate and then hands off to the next screen. It makes sure a
 * device id exists and enables crash collection. It then starts the user-data migration, moves
 * legacy preferences into the encrypted store and removes the old phone keys. After that it clears
 * local clutter, syncs exchange rates, keeps one weekly currency-rate job queued, counts the start
 * and fetches messages. If root detection is enabled by a resource and a root sign is found, an
 * error dialog is shown instead; otherwise openNextScreen runs the startup tasks, reads the login
 * token and routes onward unless the launch came from a notification.
 */
package com.ixsatix.travel;

import android.app.Application;
import android.app.FragmentManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import app.analytics3.TripNavigationListener;
import app.currency2.SyncExchangeRatesUseCase;
import app.di.DimenUtils;
import app.di.MigrationObserver;
import app.di.RootedDialogListener;
import app.di.SplashActivityBase;
import app.mapping.LocalDataStoreHolder;
import app.messages.FetchMessagesUseCase;
import app.preferences.PreferencesHolder;
import app.shared.SharedPreferencesHelper;
import app.startup.AppStartInitializer;
import app.startup2.AppStartNavigator;
import app.storage.PreferencesHelperImpl;
import app.ui.ErrorDialogFactory;
import app.ui.MessageDialogFragment;
import app.usecase.base.ErrorLoggingCompletableObserver;
import app.usecases.user.MigrateUserDataUseCase;
import app.usecases.user.UserRepositoryBundle;

import com.emburse.allianz.travel.R;
import com.ixsatix.travel.enterprise.model.UserModel;
import com.ixsatix.travel.worker.UpdateCurrencyRateWorker;

import config.AppConfigProvider;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import logging.Logger;

import kotlin.Unit;

import settings.LanguageSettings;

public class SplashActivity extends SplashActivityBase {

    public static final int flags = 0;

    @Inject
    public LocalDataStoreHolder clutterCleaner;

    @Inject
    public UserRepositoryBundle userManager;

    @Inject
    public SyncExchangeRatesUseCase dispatcher;

    @Inject
    public AppStartInitializer appSettings;

    @Inject
    public MigrateUserDataUseCase launcher;

    @Inject
    public ErrorDialogFactory dialogFactory;

    @Inject
    public AppConfigProvider appCallbacks;

    @Inject
    public PreferencesHolder startupCounter;

    @Inject
    public TripNavigationListener deviceIdStore;

    @Inject
    public FetchMessagesUseCase startupTasks;

    /**
     * Set from the launch intent in onCreate. When it is true, openNextScreen finishes without
     * starting a route.
     */
    public boolean fromNotification;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);

        final Application application = getApplication();
        final PreferencesHelperImpl preferencesHelper = new PreferencesHelperImpl(application);
        String deviceId = preferencesHelper.getDeviceID();
        // A missing or empty id is replaced by a lowercase random UUID and stored, so later starts
        // reuse the same id.
        if (deviceId == null || deviceId.length() < 1) {
            deviceId = java.util.UUID.randomUUID().toString().toLowerCase(Locale.US);
            preferencesHelper.setDeviceID(deviceId);
        }
        deviceIdStore.showError(deviceId);

        LanguageSettings.setAppConfiguration(appCallbacks);

        // Turns crash report collection on and stores the setting.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

        fromNotification = getIntent().getBooleanExtra("isFromNotificationWithDeepLink", false);
        final ImageView imageView = (ImageView) findViewById(R.id.splashImageView);
        // The stretchSplashImage resource chooses between two layouts: cropping the image to fill
        // the view, or insetting it by 50 dp on each side.
        final boolean strechImage = getResources().getBoolean(R.bool.stretchSplashImage);
        if (strechImage) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            final int padding = DimenUtils.dpToPx(50, this);
            imageView.setPadding(padding, padding, padding, padding);
        }
        
        launcher.execute(new MigrationObserver(this), null);

        // Moves legacy preferences into the encrypted store, then drops legacy PII keys.
        final SharedPreferencesHelper helper = new SharedPreferencesHelper(this, getApplication());
        Logger.debug("AppStart - SharedPreferencesHelper - migrateToEncryptedSp - isEncryptedSpAvailable = "
                + helper.isEncryptedSpAvailable);
        final SharedPreferences.Editor editor = helper.editor;
        // If the encrypted store is unavailable, the migration is skipped and the legacy data
        // stays in roadmapPreferences.
        if (helper.isEncryptedSpAvailable) {
            // String and Set values keep their type; any other value is stored as its string
            // form, for example true becomes "true".
            final SharedPreferences legacyPreferences = getSharedPreferences("roadmapPreferences", MODE_PRIVATE);
            final Map<String, ?> all = legacyPreferences.getAll();
            // The legacy file is cleared only when it held entries, and only after the copied
            // values have been committed.
            if (all.size() > 0) {
                for (final String key : all.keySet()) {
                    final Object value = all.get(key);
                    if (value instanceof String) {
                        editor.putString(key, (String) value);
                    } else if (value instanceof Set) {
                        editor.putStringSet(key, (Set<String>) value);
                    } else {
                        editor.putString(key, String.valueOf(value));
                    }
                }
                editor.commit();
                legacyPreferences.edit().clear().commit();
            }
        }
        // These three phone keys are removed whether or not the migration ran. helper.editor and
        // editor are the same object, so the commit below applies all three removals.
        helper.editor.remove("phoneCountryName");
        helper.editor.remove("phoneCountryPrefix");
        helper.editor.remove("phoneNr");
        editor.commit();
        Logger.debug("AppStart - SharedPreferencesHelper - resetLegacyPiis");

        clutterCleaner.getLocalDataStore().removeClutter();

        dispatcher.execute(new ErrorLoggingCompletableObserver(), Unit.INSTANCE);

        final Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        // The job repeats every seven days and runs only while a network connection is available.
        final PeriodicWorkRequest workRequest =
                new PeriodicWorkRequest.Builder(
                        UpdateCurrencyRateWorker.class,
                        7,
                        TimeUnit.DAYS
                )
                        .setConstraints(constraints)
                        .build();
        // With KEEP, work already queued under this unique name is left as it is, so repeated app
        // starts do not reset the schedule.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
                "UpdateCurrencyRateWorker",
                ExistingPeriodicWorkPolicy.KEEP,
                workRequest
        );

        startupCounter.getPreferencesHelper().incrementAppStartupCounter();

        startupTasks.execute(new ErrorLoggingCompletableObserver(), null);

        // When the rootDetectionEnabled resource is false, the checks are skipped and the app
        // continues.
        boolean isTrusted = true;
        if (getResources().getBoolean(R.bool.rootDetectionEnabled)) {
            isTrusted = !isRootDetected();
        }
        if (isTrusted) {
            openNextScreen();
        } else {
            final String title = getString(R.string.RootedDeviceDetectedTitle);
            final String message = getString(R.string.UnsafeDeviceDetectedMessage);
            final MessageDialogFragment dialog =
                    dialogFactory.createErrorDialog(this, 0, title, message, getString(R.string.OK), null);
            // If the factory returns no dialog, the app continues as if no root sign had been
            // found; otherwise what happens next is left to the RootedDialogListener.
            if (dialog != null) {
                final FragmentManager fragmentManager = getFragmentManager();
                dialog.listener = new RootedDialogListener(this);
                dialog.show(fragmentManager, "rooted");
            } else {
                openNextScreen();
            }
        }
    }

    // A device counts as rooted on test-keys builds, known su paths or a resolvable su binary.
    private boolean isRootDetected() {
        // The checks run in order and stop at the first positive result, so canLocateSu starts a
        // process only when the other two find nothing.
        return hasTestKeys() || hasSuBinary() || canLocateSu();
    }

    private boolean hasTestKeys() {
        final String buildTags = Build.TAGS;
        // A null Build.TAGS counts as no test keys.
        return buildTags != null && buildTags.contains("test-keys");
    }

    private boolean hasSuBinary() {
        final String[] paths = {
                "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
                "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
                "/system/bin/failsafe/su", "/data/local/su"
        };
        // One existing path is enough to return true.
        for (final String path : paths) {
            final boolean pathExists = new File(path).exists();
            if (pathExists) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs "which su" and treats any line of output as a found binary. Any exception, including a
     * missing which program, yields false, and the process is destroyed on every path.
     */
    private boolean canLocateSu() {
        Process process = null;
        try {
            final String[] checkExecuteCommand = new String[] {
                    "/system/xbin/which",
                    "su"
            };
            process = Runtime.getRuntime().exec(checkExecuteCommand);
            final BufferedReader inputReader =
                    new BufferedReader(new InputStreamReader(process.getInputStream()));
            final boolean isSuInstalled = inputReader.readLine() != null;
            return isSuInstalled;
        } catch (Throwable t) {
            return false;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }

    public final void openNextScreen() {
        // Behind the root check: a signed-in start syncs the user's data and schedules the workers again (nothing when signed out).
        appSettings.runStartupTasks();
        final UserRepositoryBundle userDataLocal = this.userManager;
        final UserModel userModel = userDataLocal.getUserLocalRepository().getFromMemory();
        // A null in-memory user, or a null or empty token, counts as logged out.
        final String roadmapToken =
                userModel == null ? null : userDataLocal.getUserMapper().mapUser(userModel).getRoadmapAccessToken();
        final boolean loggedIn = roadmapToken != null && !roadmapToken.isEmpty();

        // After a launch from a notification, no route is started here, but the activity still
        // finishes.
        if (!fromNotification) {
            AppStartNavigator.routeAfterAppStart(this, new Intent(), loggedIn);
        }
        finish(); 
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
