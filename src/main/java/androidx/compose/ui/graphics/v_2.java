/*
 * Turns on TLS session ticket use for the given SSL socket.
 */
package androidx.compose.ui.graphics;

import android.net.ssl.SSLSockets;

import javax.net.ssl.SSLSocket;

public final class v_2 {
    public static void d(SSLSocket sSLSocket) {
        SSLSockets.setUseSessionTickets(sSLSocket, true);
    }
}
