package app.solmemex;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixsatix.travel.mobileui.map.SolmeMexActivity;

/**
 * Injects the map activity once on its first context. The cast fails if the host is not a
 * SolmeMexActivity.
 */
public final class SolmeMexContextListener implements OnContextAvailableListener {
    public final SolmeMexBaseActivity activity;
    public SolmeMexContextListener(SolmeMexBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            ((SolmeMexInjector) activity.generatedComponent()).inject(((SolmeMexActivity) activity));
        }
    }
}
