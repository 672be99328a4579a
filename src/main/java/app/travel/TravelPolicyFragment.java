/*
 * Shows the travel policy page in a WebView. It loads the URL passed in the arguments and
 * configures the WebView. When hosted by a TravelPolicyActivity, it shares the WebView with the
 * activity, loads the policy at the activity's anchor and installs TravelPolicyWebViewClient to
 * route links.
 */
package app.travel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.emburse.allianz.travel.R;
import com.ixsatix.travel.web.TravelPolicyActivity;

public class TravelPolicyFragment extends HiltBaseFragment {

    public View rootView;

    public WebView webView;

    @Override
    public final String getScreenName() {
        return "Travel Policy";
    }

    @Override
    @Nullable
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_travel_policy, container, false);

        webView = rootView.findViewById(R.id.webView);
        // The arguments bundle must be present; without it getArguments() returns null and this
        // line throws.
        String webUrl = getArguments().getString("url");
        webView.loadUrl(webUrl);
        // The bundled pdf.js viewer (TravelPolicyWebViewClient) reads local PDFs from its file:// page.
        webView.getSettings().setAllowFileAccessFromFileURLs(true);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setDisplayZoomControls(false);

        final FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof TravelPolicyActivity) {
            final TravelPolicyActivity travelPolicyActivity = (TravelPolicyActivity) activity;
            // Uses the same fallback as BackButtonListener: the activity's cached WebView is
            // filled from its policy fragment, which may be this one whose webView was just set.
            if (travelPolicyActivity.webView == null) {
                TravelPolicyFragment policyFragment = travelPolicyActivity.policyFragment;
                if (policyFragment != null) {
                    travelPolicyActivity.webView = policyFragment.webView;
                }
            }
            final WebView webView = travelPolicyActivity.webView;
            if (webView != null) {
                if (travelPolicyActivity.anchor != null) {
                    // For example, if resolvePolicyUrl returns a URL ending in policy.html and
                    // anchor is #baggage, this WebView loads that URL ending in
                    // policy.html#baggage.
                    String url = travelPolicyActivity.resolvePolicyUrl() + travelPolicyActivity.anchor;
                    webView.loadUrl(url);
                }

                // The client is set only here, so outside a TravelPolicyActivity link clicks keep
                // the WebView's default handling.
                webView.setWebViewClient(new TravelPolicyWebViewClient(travelPolicyActivity, webView));
            }
        }

        return rootView;
    }
}
