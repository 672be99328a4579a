/*
 * Holds the platform NfcAdapter; NfcReaderManager casts its handle back to this type to reach the
 * adapter.
 */
package nfc.transport;

import android.nfc.NfcAdapter;

public final class NfcAdapterHandle implements NfcHandle {
    public final NfcAdapter adapter;

    public NfcAdapterHandle(NfcAdapter adapter) {
        this.adapter = adapter;
    }
}
