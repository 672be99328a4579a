/*
 * Click handler that sends an ACTION_VIEW intent for the fragment's current page. It falls back to
 * the fragment's start url when the WebView has no current URL.
 */
package app.travel;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixsatix.travel.web.ExternalLinkFragment;

/**
 * Opens page in default browser
 *
 */
public final class OpenExternalClickListener implements View.OnClickListener {

    public final ExternalLinkFragment browser;

    public OpenExternalClickListener(ExternalLinkFragment browser) {
        this.browser = browser;
    }

    @Override
    public final void onClick(View v) {
        final String currentUrl = browser.webView.getUrl();
        final String linkUrl;
        // A null or empty current URL, as before any page has loaded, selects browser.url instead.
        if (currentUrl == null || currentUrl.length() < 1) {
            linkUrl = browser.url;
        } else {
            linkUrl = currentUrl;
        }
        final Intent openBrowser = new Intent(Intent.ACTION_VIEW);
        openBrowser.setData(Uri.parse(linkUrl));
        // Started from the fragment, so the intent is resolved against its host activity.
        browser.startActivity(openBrowser);
    }
}
