/*
 * Starts NFC tag reading. The constructor binds the device's default adapter. startReading puts
 * the activity into reader mode, so each discovered tag reaches the caller as a TagHandle with a
 * timeout and an executor.
 */
package nfc.transport;

import android.app.Activity;
import android.content.Context;
import android.nfc.NfcAdapter;
import android.os.Bundle;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.annotation.Nullable;

import callbacks.DatePickerCallback;
import result.ResultCallback;

public final class NfcReaderManager {

    public final NfcHandle handle;
    public final NfcAdapter adapter;

    @Nullable
    public ExecutorService executor = null;

    public NfcReaderManager(Context ctx) throws TransportException {

        adapter = NfcAdapter.getDefaultAdapter(ctx);
        if (adapter == null) {
            // Missing hardware is not recoverable, unlike a disabled adapter in startReading,
            // which the user can switch on.
            throw new TransportException("NFC unavailable on this device", false);
        }
        handle = new NfcAdapterHandle(adapter);
    }

    public final void startReading(Activity activity, Timeouts timeouts, ResultCallback<? super TagHandle> resultCallback) throws TransportException {
        if (!this.adapter.isEnabled()) {
            throw new TransportException("Please activate NFC_TRANSPORT", true);
        } else {

            // Each call gets a new single-thread executor. If enabling reader mode throws, it is
            // shut down and the previous executor stays in use.
            ExecutorService executor = Executors.newSingleThreadExecutor();

            DatePickerCallback pickerCallback = new DatePickerCallback(resultCallback, timeouts, executor);

            NfcHandle nfcHandle = this.handle;

            NfcAdapterHandle adapterHandle = (NfcAdapterHandle) nfcHandle;

            // Turns off any earlier reader mode on this activity before enabling the new one.
            adapterHandle.adapter.disableReaderMode(activity);
            Bundle bundle = new Bundle();
            // presence check delay in milliseconds
            bundle.putInt("presence", 50);

            ReaderModeCallback readerModeCallback = new ReaderModeCallback(pickerCallback);

            try {
                // Only NFC-A and NFC-B tags are polled.
                adapterHandle.adapter.enableReaderMode(activity, (NfcAdapter.ReaderCallback) readerModeCallback, NfcAdapter.FLAG_READER_NFC_A | NfcAdapter.FLAG_READER_NFC_B, bundle);
            } catch (RuntimeException e) {
                executor.shutdown();
                throw e;
            }

            if (this.executor != null) {
                this.executor.shutdown();
            }
            this.executor = executor;
        }
    }

}
