/*
 * A Handler subclass whose constructors bind it to a given Looper, optionally with a Callback that
 * sees each message before handleMessage.
 */
package app.pending;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.os.Handler.Callback;

public class CallbackHandler extends Handler {

    public CallbackHandler(Looper looper) {

        super(looper);
    }

    public CallbackHandler(@NonNull Looper looper, @Nullable Callback callback) {

        super(looper, callback);
    }
}
