/*
 * Declares the member-injection call that the train detail activity's component must provide.
 */
package app.traindetail;

import com.ixsatix.travel.mobileui.details.train.TrainDetailActivity;

public interface TrainDetailInjector {
    void injectActivity(TrainDetailActivity activity);
}
