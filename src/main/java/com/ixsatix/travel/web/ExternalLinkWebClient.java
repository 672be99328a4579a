/*
 * Follows page loads in the external link WebView and mirrors them into its fragment. A starting
 * load shows the progress bar, updates the host label and lock icon, and tells the listener; a
 * finished load hides the bar and tells the listener again. Both paths refresh the back and
 * forward buttons. mailto links are handed to an e-mail app instead of being loaded.
 */
package com.ixsatix.travel.web;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.MailTo;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import java.net.MalformedURLException;
import java.net.URL;

import logging.Logger;

public final class ExternalLinkWebClient extends WebViewClient {
    public final ExternalLinkFragment fragment;
    public final ProgressBar progressBar;

    public ExternalLinkWebClient(ExternalLinkFragment fragment, ProgressBar progressBar) {
        super();
        this.fragment = fragment;
        this.progressBar = progressBar;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        fragment.loaded = true;
        progressBar.setVisibility(View.GONE);
        fragment.updateNavigationButtons();
        fragment.listener.onPageLoadFinished();
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap bitmap) {
        super.onPageStarted(view, url, bitmap);
        fragment.loaded = false;
        progressBar.setVisibility(View.VISIBLE);
        fragment.updateNavigationButtons();
        fragment.listener.onPageLoadStarted();

        try {
            URL u = new URL(url);
            fragment.hostText.setText(u.getHost());
            if (url.startsWith("https://")) {
                fragment.lockIcon.setVisibility(View.VISIBLE);
            } else {
                fragment.lockIcon.setVisibility(View.GONE);
            }
        } catch (MalformedURLException e) {
            Logger.error(e);
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // When the fragment has no activity, a mailto link falls through to the default handling.
        if (url.startsWith("mailto:")) {
            Activity activity = fragment.getActivity();
            if (activity != null) {
                MailTo mailTo = MailTo.parse(url);
                String to = mailTo.getTo();
                String subject = mailTo.getSubject();
                String body = mailTo.getBody();
                String cc = mailTo.getCc();

                // Hand mailto links over to an e-mail app
                Intent intent = new Intent("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.EMAIL", new String[]{to});
                intent.putExtra("android.intent.extra.TEXT", body);
                intent.putExtra("android.intent.extra.SUBJECT", subject);
                // A missing cc yields a null extra rather than an array holding null.
                intent.putExtra("android.intent.extra.CC", cc != null ? new String[]{cc} : null);
                intent.setType("message/rfc822");
                activity.startActivity(intent);
                // Returning true stops the WebView from loading the mailto link itself; the
                // current page is reloaded instead.
                view.reload();
                return true;
            }
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
