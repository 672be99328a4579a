/*
 * Toolbar action for the external link activity's web fragment. Once the page has loaded, it
 * reloads it, or loads the start url if the WebView has no URL. While a page is still loading, it
 * stops the load. In both cases the navigation buttons are refreshed afterwards.
 */
package app.travel;

import android.view.View;

import com.ixsatix.travel.web.ExternalLinkActivity;

/**
 * Reloads the current page or stops the page being loaded
 *
 */
public final class ReloadClickListener implements View.OnClickListener {

    public final ExternalLinkActivity activity;

    public ReloadClickListener(ExternalLinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.webFragment.loaded) { // Clear loading state or reload content
            final String lastUrl = activity.webFragment.webView.getUrl();
            // reload has no page to repeat when the WebView has no URL, so the start url is loaded
            // instead.
            if (lastUrl == null || lastUrl.length() < 1) {
                activity.webFragment.webView.loadUrl(activity.webFragment.url);
            } else {
                activity.webFragment.webView.reload();
            }
        } else {
            activity.webFragment.webView.stopLoading();
        }

        // Refreshes the buttons so they reflect the reload or the stop just requested.
        activity.webFragment.updateNavigationButtons();
    }
}
