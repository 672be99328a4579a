/*
 * Injects the add-flight activity once its context becomes available. The owner's injected flag
 * stops repeat injection, and the owner's generated component, cast to AddFlightActivityInjector,
 * injects the owner cast to AddFlightActivity, so the owner must be that class.
 */
package app.ui.addflight;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Listener that injects the activity once its base context is available.
 */
public final class ActivityContextListener implements OnContextAvailableListener {
	public final AddFlightActivityBase owner;

	public ActivityContextListener(AddFlightActivityBase owner) {
		this.owner = owner;
	}

	@Override
	public void onContextAvailable(Context context) {
		if (!owner.injected) {
			owner.injected = true;
			((AddFlightActivityInjector)owner.generatedComponent())
					.inject((com.ixsatix.travel.mobileui.addManual.flight.AddFlightActivity) owner);
		}
	}
}
