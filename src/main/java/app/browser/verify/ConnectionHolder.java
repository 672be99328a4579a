/*
 * Shared state for one Custom Tabs service binding: CustomTabsConnection writes the client here
 * and opens the one-shot latch, so a thread awaiting the latch then reads the client, or null
 * after a disconnect. The context is held weakly, so the holder does not keep it alive.
 */
package app.browser.verify;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsClient;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Connection holder to store verification state
 *
 */
public final class ConnectionHolder {
	@Nullable
	public CustomTabsConnection connection;

	@NonNull
	public final WeakReference<Context> contextRef;

	@NonNull
	public final AtomicReference<CustomTabsClient> client;

	@NonNull
	public final CountDownLatch latch;

	public ConnectionHolder(@NonNull Context context) {
		this.contextRef = new WeakReference<>(context);
		this.client = new AtomicReference<>();
		this.latch = new CountDownLatch(1);
	}
}
