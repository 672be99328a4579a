/*
 * Shows a URL from the fragment arguments in a WebView with back, forward and optional
 * open-externally buttons, a lock icon and a host label. onAttach requires the host activity to
 * implement PageLoadListener; onCreateView reads the url, configures and loads the WebView and
 * wires the buttons. ExternalLinkWebClient then drives the progress bar, lock icon, host text,
 * loaded flag and button states through the public fields set here.
 */
package com.ixsatix.travel.web;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.emburse.allianz.travel.R;

import app.startup2.DrawableHelper;
import app.travel.BackClickListener;
import app.travel.ForwardClickListener;
import app.travel.HiltFragmentBase;
import app.travel.OpenExternalClickListener;

public class ExternalLinkFragment extends HiltFragmentBase
{
    public static final int NONE = 0;
    public WebView webView;
    public FragmentActivity activity;
    public String url;
    public ImageView lockIcon;
    public ImageButton backButton;
    public ImageButton forwardButton;
    public TextView hostText;
    public PageLoadListener listener;
    /**
     * Set by ExternalLinkWebClient: false when a page starts loading, true when it finishes.
     */
    public boolean loaded;

    @Override
    public final String getScreenName()
    {
        return "External Link";
    }

    @Override
    public final void onAttach(Activity activity)
    {
        super.onAttach(activity);

        try
        {
            // If the host does not implement PageLoadListener, the cast fails and attaching throws
            // ClassCastException.
            listener = (PageLoadListener) activity;
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException(activity.toString() + " must implement OnRefreshingListener");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        activity = getActivity();

        View view = inflater.inflate(R.layout.fragment_external_link, container, false);

        Bundle bundle = getArguments();

        // Without arguments or a non-empty url, an error is shown and the bare layout is returned;
        // webView and the button fields then stay null.
        if (bundle == null)
        {
            showDefaultError();
            return view;
        }

        url = bundle.getString("url");

        if (url == null || url.length() <= 0)
        {
            showDefaultError();
            return view;
        }

        ProgressBar progressBar = view.findViewById(R.id.loadingBar);
        webView = view.findViewById(R.id.webView);
        // JavaScript and DOM storage are enabled. The wide viewport with overview mode and pinch
        // zoom without on-screen controls fits pages to the screen.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setDomStorageEnabled(true);
        WebViewClient webClient = new ExternalLinkWebClient(this, progressBar);
        webView.setWebViewClient(webClient);

        // A link ending in lower-case .pdf is wrapped in a hosted document viewer URL, with the
        // original link appended as its url parameter, so the WebView shows the rendered file;
        // .PDF is not matched.
        if (url.endsWith(".pdf")) {
            url = "https://drive.google.com/viewerng/viewer?embedded=true&url=" + url;
        }

        webView.loadUrl(url);

        CookieManager webCookieManager = CookieManager.getInstance();
        webCookieManager.setAcceptThirdPartyCookies(webView, true);

        int backgroundColor = getResources().getColor(R.color.primary);

        backButton = view.findViewById(R.id.webBackButton);
        // Each icon is scaled to 0.35 of its size and tinted with the secondary color on the
        // primary background.
        backButton.setImageDrawable(DrawableHelper.tintDrawable(activity, R.color.secondary, DrawableHelper.scaleBitmapDrawable(activity, DrawableHelper.getDrawableSafe(activity, R.drawable.ic_back), 0.35f)));
        backButton.setBackgroundColor(backgroundColor);
        backButton.setOnClickListener(new BackClickListener(this));

        forwardButton = view.findViewById(R.id.webForwardButton);
        forwardButton.setImageDrawable(DrawableHelper.tintDrawable(activity, R.color.secondary, DrawableHelper.scaleBitmapDrawable(activity, DrawableHelper.getDrawableSafe(activity, R.drawable.ic_forward), 0.35f)));
        forwardButton.setBackgroundColor(backgroundColor);
        forwardButton.setOnClickListener(new ForwardClickListener(this));

        lockIcon = view.findViewById(R.id.lockImageView);

        hostText = view.findViewById(R.id.hostTextView);

        ImageButton openExternalButton = view.findViewById(R.id.punchOutButton);

        // The open-externally button is shown only when the externalLinksPunchoutEnabled resource
        // is true; otherwise it is removed from the layout.
        if (activity.getResources().getBoolean(R.bool.externalLinksPunchoutEnabled))
        {
            openExternalButton.setImageDrawable(DrawableHelper.tintDrawable(activity, R.color.secondary, DrawableHelper.scaleBitmapDrawable(activity, DrawableHelper.getDrawableSafe(activity, R.drawable.fields_ib_ic_link_outbound_24), 0.35f)));
            openExternalButton.setBackgroundColor(backgroundColor);
            openExternalButton.setOnClickListener(new OpenExternalClickListener(this));
        }
        else
        {
            openExternalButton.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Enables each arrow only when the WebView has history in that direction, and dims a disabled
     * arrow to 30% alpha. Needs onCreateView to have set webView and both buttons.
     */
    public final void updateNavigationButtons()
    {
        if (webView.canGoForward())
        {
            forwardButton.setEnabled(true);
            forwardButton.setAlpha(1f);
        }
        else
        {
            forwardButton.setEnabled(false);
            forwardButton.setAlpha(0.3f);
        }

        if (webView.canGoBack())
        {
            backButton.setEnabled(true);
            backButton.setAlpha(1f);
        }
        else
        {
            backButton.setEnabled(false);
            backButton.setAlpha(0.3f);
        }
    }

    /**
     * Implemented by the host activity; the web client calls it when a page starts and when it
     * finishes loading.
     */
    public interface PageLoadListener
    {
        void onPageLoadStarted();
        void onPageLoadFinished();
    }
}
