/*
 * NFC transport that sends raw command bytes through an IsoDep tag and returns the response. Its
 * transport kind is always NFC.
 */
package nfc.transport;

import android.nfc.tech.IsoDep;

import app.di.DimenUtils;
import transport.Transport;
import device.TransportKind;

import java.io.IOException;

public final class IsoDepTransport implements Transport {
    public final IsoDep isoDep;

    public IsoDepTransport(IsoDep isoDep) {
        this.isoDep = isoDep;
    }

    @Override
    public final byte[] transceive(byte[] command) throws IOException {
        // The command and the response each pass through DimenUtils.checkRange over their full
        // length. A null command throws NullPointerException here.
        DimenUtils.checkRange(command, 0, command.length);
        byte[] response = this.isoDep.transceive(command);
        DimenUtils.checkRange(response, 0, response.length);
        return response;
    }

    @Override
    public final boolean isExtendedLengthApduSupported() {
        return this.isoDep.isExtendedLengthApduSupported();
    }

    @Override
    public final void close() throws IOException {
        this.isoDep.close();
    }

    @Override
    public final TransportKind getTransportType() {
        return TransportKind.NFC;
    }
}
