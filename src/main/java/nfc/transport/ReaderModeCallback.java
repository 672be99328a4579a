/*
 * Adapts the platform reader-mode callback: each discovered tag is wrapped with the configured
 * timeout and executor and sent to the result callback.
 */
package nfc.transport;

import android.nfc.NfcAdapter;
import android.nfc.Tag;

import java.util.concurrent.ExecutorService;

import callbacks.DatePickerCallback;
import result.ResultCallback;

public final class ReaderModeCallback implements NfcAdapter.ReaderCallback {
    public final NfcHandle.Callback callback;

    public ReaderModeCallback(DatePickerCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onTagDiscovered(Tag tag) {
        // The constructor only takes a DatePickerCallback, so this cast holds. timeoutMillis is
        // read at discovery, so changes to Timeouts affect later tags.
        DatePickerCallback pickerCallback = (DatePickerCallback) this.callback;
        ((ResultCallback) pickerCallback.resultCallback).invoke(new TagHandle(tag, ((Timeouts) pickerCallback.timeouts).timeoutMillis, (ExecutorService) pickerCallback.executor));
    }
}
