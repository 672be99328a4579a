/*
 * Click handler that steps the fragment's WebView forward one history entry when it can, then
 * refreshes the navigation buttons.
 */
package app.travel;

import android.view.View;

import com.ixsatix.travel.web.ExternalLinkFragment;

public final class ForwardClickListener implements View.OnClickListener {

    public final ExternalLinkFragment browser;

    public ForwardClickListener(ExternalLinkFragment browser) {
        this.browser = browser;
    }

    @Override
    public final void onClick(View v) {
        if (browser.webView.canGoForward()) {
            browser.webView.goForward();
        }
        // Runs even without a forward entry, so the buttons always reflect the current history.
        browser.updateNavigationButtons();
    }

}
