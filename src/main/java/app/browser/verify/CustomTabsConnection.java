/*
 * Service callback that reports binding results into its ConnectionHolder. A connect warms up the
 * browser, publishes the client and opens the latch; a disconnect clears the client and also opens
 * the latch.
 */
package app.browser.verify;

import android.content.ComponentName;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

import logging.Logger;

/**
 * A service connection callback to connect to custom tabs
 *
 */
public final class CustomTabsConnection extends CustomTabsServiceConnection {
	@NonNull
	public final ConnectionHolder owner;

	public CustomTabsConnection(@NonNull ConnectionHolder owner) {
		this.owner = owner;
	}

	@Override
	public void onCustomTabsServiceConnected(ComponentName componentName,
											 CustomTabsClient customTabsClient) {
		Logger.log("CustomTabsService is connected");

		customTabsClient.warmup(0L);

		// Set before countDown, so a thread released by the latch already sees this client.
		this.owner.client.set(customTabsClient);
		this.owner.latch.countDown();
	}

	@Override
	public void onServiceDisconnected(ComponentName componentName) {
		Logger.log("CustomTabsService is disconnected");

		this.owner.client.set(null);
		this.owner.latch.countDown();
	}
}
