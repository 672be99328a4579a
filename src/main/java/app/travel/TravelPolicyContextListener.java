/*
 * Registered by HiltBaseActivity's constructor. When the activity's context becomes available, it
 * fetches the activity component and calls loadWebView on it once, guarded by the owner's injected
 * flag.
 */
package app.travel;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixsatix.travel.web.TravelPolicyActivity;

public final class TravelPolicyContextListener implements OnContextAvailableListener {

    public final HiltBaseActivity owner;

    public TravelPolicyContextListener(HiltBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
       if (owner.injected){
           return;
       }
       owner.injected = true;
       TravelPolicyEntryPoint entryPoint = (TravelPolicyEntryPoint) owner.generatedComponent();
       // The owner must be a TravelPolicyActivity, or this cast throws ClassCastException.
       TravelPolicyActivity activity = (TravelPolicyActivity) owner;
       entryPoint.loadWebView(activity);
    }

}
