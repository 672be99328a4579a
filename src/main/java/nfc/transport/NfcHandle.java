/*
 * Empty interfaces: NfcAdapterHandle implements the outer one, DatePickerCallback the nested
 * Callback.
 */
package nfc.transport;

public interface NfcHandle {

    interface Callback {

    }
}
