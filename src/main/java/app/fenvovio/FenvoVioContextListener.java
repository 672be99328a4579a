/*
 * Performs the one-time injection of a FenvoVioBaseActivity when its context becomes available,
 * setting the injected flag first so later callbacks skip it.
 */
package app.fenvovio;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixsatix.travel.mobileui.fenvovio.FenvoVioActivity;

public final class FenvoVioContextListener implements OnContextAvailableListener {
    public final FenvoVioBaseActivity activity;

    public FenvoVioContextListener(FenvoVioBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            ((FenvoVioInjector) activity.generatedComponent())
                    .injectFenvoVioActivity((FenvoVioActivity) activity);
        }
    }
}
