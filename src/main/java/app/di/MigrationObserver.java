package app.di;

import android.app.Activity;

import io.reactivex.observers.DisposableCompletableObserver;

import logging.Logger;

/**
 * Observes the user-data migration that SplashActivity starts. Start-up does not wait for it; the
 * outcome is only logged.
 */
public final class MigrationObserver extends DisposableCompletableObserver {

    public final Activity activity;

    public MigrationObserver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        Logger.debug("AppStart - MigrateUserDataUseCase - completed");
    }

    @Override
    public void onError(Throwable e) {
        Logger.error(e);
    }
}
