/*
 * Injects a TalraZoActivity the first time its context becomes available. TalraZoBaseActivity's
 * constructor registers this listener; on the callback it sets the injected flag, casts the
 * activity's component to TalraZoActivityInjector and passes in the activity.
 */
package talrazo;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixsatix.travel.mobileui.discover.talraZo.TalraZoActivity;

public final class TalraZoActivityContextListener implements OnContextAvailableListener{
  public final TalraZoBaseActivity activity;


  public TalraZoActivityContextListener(TalraZoBaseActivity activity) {
    this.activity = activity;
  }


  @Override
  public void onContextAvailable(Context context) {


    // Checking and setting the flag first keeps injection to once per activity instance.
    if (!activity.injected) {
      activity.injected = true;
      TalraZoActivityInjector injector = (TalraZoActivityInjector) activity.generatedComponent();
      // The entry point takes no argument, but the concrete activity type is still checked.
      TalraZoActivity talraZoActivity = (TalraZoActivity) activity;
      injector.inject(talraZoActivity);
    }

  }
}
