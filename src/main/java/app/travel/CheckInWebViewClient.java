/*
 * WebView client for the check-in fragment. When a page starts, it shows the progress bar and, if
 * the fragment's activity is a CheckInOnlineActivity, sets that activity's title to the page host.
 * When the page finishes, it hides the bar again. A mailto link becomes an e-mail send intent
 * instead of a navigation.
 */
package app.travel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.MailTo;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.ixsatix.travel.web.CheckInOnlineActivity;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * CheckIn WebView client that shows loading progress and hands mailto links to an e-mail app.
 *
 */

public final class CheckInWebViewClient extends WebViewClient {
    public final ProgressBar progressBar;
    /**
     * Supplies both the cached activity used for the title and the live getActivity() used for
     * mail intents.
     */
    public final CheckInOnlineFragment fragment;

    public CheckInWebViewClient(CheckInOnlineFragment fragment, final ProgressBar progressBar) {
        this.fragment = fragment;
        this.progressBar = progressBar;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        progressBar.setVisibility(View.VISIBLE);
        // Passes the page host to the check-in activity
        if (fragment.activity instanceof CheckInOnlineActivity) {
            try {
                URL myUrl = new URL(url);
                String host = myUrl.getHost();
                if (host.startsWith("www.")) {
                    host = host.replaceFirst("www.", "");
                }
                final CheckInOnlineActivity checkInOnlineActivity = ((CheckInOnlineActivity) fragment.activity);
                checkInOnlineActivity.setTitleText(host);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Overriding URL Loading to manage specific WebView email client behaviour
     *
     * @param view WebView
     * @param url  URL
     * @return True or false
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Only mailto links are consumed, and only while the fragment has an activity; everything
        // else, including mailto after detach, falls through to the default handling.
        if (url.startsWith("mailto:")) {
            Activity mailActivity = fragment.getActivity();
            if (mailActivity != null) {
                MailTo mt = MailTo.parse(url);
                String to = mt.getTo();
                String subject = mt.getSubject();
                String body = mt.getBody();
                String cc = mt.getCc();
                // ACTION_SEND with type message/rfc822 targets e-mail apps. Recipient and CC go in
                // as string arrays, and CC is null when the link has none.
                Intent i = new Intent(Intent.ACTION_SEND);
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
                i.putExtra(Intent.EXTRA_TEXT, body);
                i.putExtra(Intent.EXTRA_SUBJECT, subject);
                i.putExtra(Intent.EXTRA_CC, cc != null ? new String[]{cc} : null);
                i.setType("message/rfc822");
                mailActivity.startActivity(i);
                // Returning true stops the WebView from trying to navigate to the mailto URL
                // itself.
                return true;
            }
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
