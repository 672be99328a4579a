/*
 * Bridges the activity's context-available event to injection, holding the base activity that
 * registered it.
 */
package app.actionsheet;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixsatix.travel.mobileui.views.actionsheet.ActionSheetActivity;

public final class ActionSheetListener implements OnContextAvailableListener {
  public final ActionSheetActivityBase activity;

  public ActionSheetListener(ActionSheetActivityBase activity) {
    this.activity = activity;
  }

  // Injects the activity once, the first time a context is available.
  @Override
  public final void onContextAvailable(Context context) {
    ActionSheetActivityBase base = this.activity;
    // The flag is set before injecting, so any later dispatch does nothing and a failed injection
    // is not retried.
    if (!base.injected) {
      base.injected = true;
      ActionSheetInjector injector = (ActionSheetInjector) base.generatedComponent();
      // Only ActionSheetActivity subclasses work here; any other subclass fails this cast.
      ActionSheetActivity sheetActivity = (ActionSheetActivity) base;
      injector.injectActionSheetActivity(sheetActivity);
    }
  }
}
