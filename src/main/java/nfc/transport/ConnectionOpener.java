/*
 * Runnable that opens an IsoDepTransport connection on a tag handle and passes it to a result
 * callback. It then closes the connection and reports failures through that same callback as error
 * results.
 */
package nfc.transport;

import java.io.Closeable;
import java.io.IOException;

import result.Request2;
import result.ResultCallback;

public final class ConnectionOpener implements Runnable {

    public final TagHandle connector;
    public final Class transportClass;
    public final ResultCallback callback;

    public ConnectionOpener(TagHandle connector, ResultCallback callback) {
        this.connector = connector;
        this.transportClass = IsoDepTransport.class;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Class transportClass = this.transportClass;
        ResultCallback callback = this.callback;
        TagHandle connector = this.connector;
        // Throws NullPointerException when connector is null. This happens outside the try, so it
        // never reaches the callback.
        connector.getClass();
        try {
            Closeable connection = connector.connect(transportClass);
            try {
                callback.invoke(new Request2<>(connection, null));
            } catch (Throwable error) {
                try {
                    connection.close();
                } catch (Throwable closeError) {
                    error.addSuppressed(closeError);
                }
                throw error;
            }
            connection.close();
        } catch (IOException error) {
            callback.invoke(Request2.error(error));
        } catch (Exception error) {
            // Any other exception, including one from the callback, becomes an IOException naming
            // the transport class.
            callback.invoke(Request2.error(new IOException("openConnection(" + transportClass.getSimpleName() + ") exception: " + error.getMessage())));
        }
    }
}
