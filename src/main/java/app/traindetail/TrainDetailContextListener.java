/*
 * Performs the single injection of the train detail activity once its context becomes available.
 */
package app.traindetail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixsatix.travel.mobileui.details.train.TrainDetailActivity;

public final class TrainDetailContextListener implements OnContextAvailableListener {
    public final TrainDetailActivityBase owner;

    public TrainDetailContextListener(TrainDetailActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!owner.injected) {
            // Set before injection so later callbacks skip. The component must implement
            // TrainDetailInjector and the owner must be a TrainDetailActivity.
            owner.injected = true;
            ((TrainDetailInjector) owner.generatedComponent()).injectActivity(
                    (TrainDetailActivity) owner);
        }
    }
}
