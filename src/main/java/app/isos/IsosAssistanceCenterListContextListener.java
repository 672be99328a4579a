/*
 * Performs the one-time injection of IsosAssistanceCenterListActivity when its context becomes
 * available. It casts the activity's component to IsosAssistanceCenterListInjector and injects the
 * activity cast to its concrete type.
 */
package app.isos;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixsatix.travel.contact.isos.IsosAssistanceCenterListActivity;

public final class IsosAssistanceCenterListContextListener implements OnContextAvailableListener {
  public final BaseIsosAssistanceCenterListActivity activity;

  public IsosAssistanceCenterListContextListener(BaseIsosAssistanceCenterListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    BaseIsosAssistanceCenterListActivity activity = this.activity;
    // The flag is set before the inject call, so a later callback on the same activity does
    // nothing; a non-matching subclass fails the cast.
    if (!activity.injected) {
      activity.injected = true;
      ((IsosAssistanceCenterListInjector) activity.generatedComponent()).inject((IsosAssistanceCenterListActivity) activity);
    }
  }
}
