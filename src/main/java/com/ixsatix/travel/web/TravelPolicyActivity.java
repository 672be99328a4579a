/*
 * Shows the travel policy from HTML files bundled in the app's assets. onCreate styles the
 * toolbar, reads the optional anchor and transition flag from the extras, resolves the policy file
 * for the current language and hands its URL to a TravelPolicyFragment. newInstance builds the
 * launching intent for a deep link. The back key walks the fragment's web history before closing.
 */
package com.ixsatix.travel.web;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.emburse.allianz.travel.R;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import app.startup2.DrawableHelper;
import logging.Logger;
import settings.LanguageSettings;
import app.travel.BackButtonListener;
import app.travel.HiltBaseActivity;
import app.travel.TravelPolicyFragment;

public class TravelPolicyActivity extends HiltBaseActivity
{
    public static final int NONE = 0;
    public String anchor;
    /**
     * True for deep-link launches, where it picks slide and zoom animations for both opening and
     * finishing; otherwise both transitions are turned off.
     */
    public boolean useMainMenuTransition = false;
    public TravelPolicyFragment policyFragment;
    public WebView webView;
    public boolean loaded = false;
    public String policyUrl;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_policy);

        Resources resources = getResources();
        setToolbarColor(resources.getColor(R.color.TravelPolicyColor, null));
        setTitleText(getString(R.string.MenuTitleTravelPolicy));
        setTitleColor(R.color.white);

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            anchor = extras.getString("anchor", "");

            // For example, an anchor of intro becomes #intro; an empty or missing anchor stays
            // empty, and one already starting with # is kept.
            if (!TextUtils.isEmpty(anchor) && anchor.startsWith("#") == false) {
                anchor = "#" + anchor;
            }

            useMainMenuTransition = extras.getBoolean("useMainMenuTransition", false);
        }

        if (useMainMenuTransition)
        {
            overridePendingTransition(R.anim.slide_in_right, R.anim.zoom_out);
        }
        else
        {
            overridePendingTransition(0, 0);
        }

        // Chooses a black back icon when white equals WebsiteColor, otherwise a white one.
        boolean whiteAndWebsiteColorSame = resources.getColor(R.color.white, null) == resources.getColor(R.color.WebsiteColor, null);
        int closeIconColor = whiteAndWebsiteColorSame ? R.color.black : R.color.white;
        setLeftView(DrawableHelper.getTintedDrawable(this, R.drawable.ic_back, closeIconColor), new BackButtonListener(this));

        View rightView = customView.findViewById(R.id.rightViewContainer);
        // INVISIBLE hides the right slot while keeping its space in the toolbar.
        rightView.setVisibility(View.INVISIBLE);

        String url = resolvePolicyUrl();

        policyFragment = new TravelPolicyFragment();

        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        policyFragment.setArguments(bundle);

        getSupportFragmentManager().beginTransaction().replace(R.id.container, policyFragment).commit();
    }

    @Override
    public final void finish()
    {
        super.finish();
        if (useMainMenuTransition)
        {
            overridePendingTransition(R.anim.zoom_in, R.anim.slide_out_right);
        }
        else
        {
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            // The fragment's WebView is taken on a back press once it is available and cached
            // here; until then back falls through to the default handling.
            if (webView == null && policyFragment != null)
            {
                webView = policyFragment.webView;
            }
            if (webView != null && webView.canGoBack())
            {
                webView.goBack();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * DeepLinkDispatch routes the travelpolicy deep link here with the anchor query value in
     * extras; the resulting intent always asks for the main-menu transition.
     */
    @DeepLink("roadmapp://deeplink/travelpolicy?anchor={anchor}")
    public static Intent newInstance(Context context, Bundle extras)
    {
        String anchor = extras.getString("anchor");

        Intent intent = new Intent().setClass(context, TravelPolicyActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString("anchor", anchor);
        bundle.putBoolean("useMainMenuTransition", true);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Returns the cached URL when set. Otherwise it lists the travelpolicy_html asset folder and
     * picks index-<language>.html, then the fallback language's file; for example, language de
     * gives index-de.html if present. When the folder cannot be listed, is empty or holds neither
     * file, an error is shown and null is returned, leaving policyUrl unset so a later call tries
     * again.
     */
    public final String resolvePolicyUrl()
    {
        if (!TextUtils.isEmpty(policyUrl))
        {
            return policyUrl;
        }

        List<String> files = null;
        try
        {
            files = Arrays.asList(getResources().getAssets().list("travelpolicy_html"));
        }
        catch (IOException e)
        {
            Logger.error(e);
        }
        String language = LanguageSettings.getLanguage(this);
        String indexFileName = "index-" + language + ".html";
        String indexFileNameFallback = "index-" + getResources().getString(R.string.localeFallbackLanguage) + ".html";

        if (files != null && files.size() > 0)
        {
            if (files.contains(indexFileName))
            {
                policyUrl = "file:///android_asset/travelpolicy_html/" + indexFileName;
            }
            else if (files.contains(indexFileNameFallback))
            {
                policyUrl = "file:///android_asset/travelpolicy_html/" + indexFileNameFallback;
            }
            else
            {
                showError(null, true);
            }
        }
        else
        {
            showError(null, true);
        }

        return policyUrl;
    }
}
