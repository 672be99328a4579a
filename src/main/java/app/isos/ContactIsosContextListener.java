/*
 * Runs when the activity first gets a context and performs its one-time injection. It casts the
 * component from generatedComponent() to ContactIsosAssistanceInjector and passes in the activity,
 * cast to ContactIsosAssistanceActivity.
 */
package app.isos;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixsatix.travel.contact.isos.ContactIsosAssistanceActivity;

public final class ContactIsosContextListener implements OnContextAvailableListener {
  public final BaseContactIsosAssistanceActivity activity;

  public ContactIsosContextListener(BaseContactIsosAssistanceActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    BaseContactIsosAssistanceActivity activity = this.activity;
    // Mark injected before injecting; the activity cast fails with ClassCastException for any
    // other subclass.
    if (!activity.injected) {
      activity.injected = true;
      ((ContactIsosAssistanceInjector) activity.generatedComponent()).inject((ContactIsosAssistanceActivity) activity);
    }
  }
}
