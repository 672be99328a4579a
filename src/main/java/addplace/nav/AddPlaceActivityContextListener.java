/*
 * Listener that injects the add-place activity's dependencies the first time its context becomes
 * available. It asks the activity for its generated component, casts the component to
 * AddPlaceActivityComponent and the activity to AddPlaceActivity, then calls injectActivity.
 */
package addplace.nav;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixsatix.travel.mobileui.addManual.place.AddPlaceActivity;

public final class AddPlaceActivityContextListener implements OnContextAvailableListener {
    public final AddPlaceActivityBase activity;

    public AddPlaceActivityContextListener(AddPlaceActivityBase addPlaceActivityBase) {
        this.activity = addPlaceActivityBase;
    }

    public final void onContextAvailable(Context context) {
        AddPlaceActivityBase addPlaceActivityBase = this.activity;
        // The flag makes any later context callback a no-op, so dependencies are injected only
        // once.
        if (!addPlaceActivityBase.injected) {
            addPlaceActivityBase.injected = true;
            AddPlaceActivityComponent component = (AddPlaceActivityComponent) addPlaceActivityBase.generatedComponent();
            // The cast fails with ClassCastException if AddPlaceActivityBase is extended by any
            // class other than AddPlaceActivity.
            AddPlaceActivity addPlaceActivity = (AddPlaceActivity) addPlaceActivityBase;
            component.injectActivity(addPlaceActivity);
        }
    }
}
