/*
 * Injects an AddTrainActivity the first time its context becomes available. AddTrainBaseActivity's
 * constructor registers this listener; on the callback it sets the activity's injected flag, then
 * casts the activity's component to ActivityInjector and injects.
 */
package addtrain.hilt;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixsatix.travel.mobileui.addManual.train.AddTrainActivity;

public final class AddTrainActivityContextListener implements OnContextAvailableListener{
  public final AddTrainBaseActivity activity;


  public AddTrainActivityContextListener(AddTrainBaseActivity activity) {
    this.activity = activity;
  }


  @Override
  public void onContextAvailable(Context context) {


    // The flag limits injection to once per activity instance, even if the callback fires again.
    if (!activity.injected) {
      activity.injected = true;
      ActivityInjector injector = (ActivityInjector) activity.generatedComponent();
      // The entry point takes no argument, but the concrete activity type is still checked.
      AddTrainActivity addTrainActivity = (AddTrainActivity) activity;
      injector.inject(addTrainActivity);
    }

  }
}
