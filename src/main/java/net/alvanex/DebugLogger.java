/*
 * OkHttp logging sink that writes each message to Android's debug log under the tag debug, and
 * only when built with debug true; otherwise it drops messages.
 */
package net.alvanex;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

public final class DebugLogger implements HttpLoggingInterceptor.Logger {
    public final boolean debug;

    public DebugLogger(boolean debug) {
        this.debug = debug;
    }

    @Override
    public void log(String message) {
        if (debug) {
            Log.d("debug", "log() called with: message = [" + message + "]");
        }
    }
}
