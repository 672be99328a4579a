/*
 * Handles the back button of the travel policy screen by stepping back in the policy WebView's
 * history when it can, and otherwise closing the activity.
 */
package app.travel;

import android.view.View;
import android.webkit.WebView;

import com.ixsatix.travel.web.TravelPolicyActivity;

public final class BackButtonListener implements View.OnClickListener {

    public final TravelPolicyActivity activity;

    public BackButtonListener(final TravelPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int unused = TravelPolicyActivity.NONE;
        TravelPolicyActivity activity = this.activity;
        // The activity's WebView may not be cached yet, so it is taken from the policy fragment if
        // one exists. With neither, the click just finishes the activity.
        if (activity.webView == null) {
            TravelPolicyFragment policyFragment = activity.policyFragment;
            if (policyFragment != null) {
                activity.webView = policyFragment.webView;
            }
        }
        WebView webView = this.activity.webView;
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            this.activity.finish();
        }
    }

}
