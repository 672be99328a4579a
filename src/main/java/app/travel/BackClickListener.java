/*
 * Click handler that steps the fragment's WebView back one history entry when it can, then
 * refreshes the fragment's navigation buttons.
 */
package app.travel;

import android.view.View;

import com.ixsatix.travel.web.ExternalLinkFragment;

public final class BackClickListener implements View.OnClickListener {

    public final ExternalLinkFragment browser;

    public BackClickListener(ExternalLinkFragment browser) {
        this.browser = browser;
    }

    @Override
    public final void onClick(View v) {
        if (browser.webView.canGoBack()) {
            browser.webView.goBack();
        }
        // Runs even when there was no back entry, so the buttons still match the WebView's
        // history.
        browser.updateNavigationButtons();
    }

}
