/*
 * Shows an external web page in an ExternalLinkFragment under a toolbar with a title, a reload
 * button and, for closable launches, a close button. The url, label and closable flag come from
 * the intent; closable also switches to bottom-slide open and close animations. The fragment
 * reports page loads through PageLoadListener, which this activity uses to disable reload while a
 * page loads. The back key walks the fragment's web history before leaving.
 */
package com.ixsatix.travel.web;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.emburse.allianz.travel.R;

import app.startup2.DrawableHelper;
import app.travel.CloseActivityListener;
import app.travel.ExternalLinkBase;
import app.travel.ReloadClickListener;

public class ExternalLinkActivity extends ExternalLinkBase implements ExternalLinkFragment.PageLoadListener
{
    public static final int NONE = 0;
    /**
     * Read once in onCreate and used again in finish to choose the closing animation.
     */
    public boolean closable;
    public String url;
    public ExternalLinkFragment webFragment;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_external_link);

        Intent intent = getIntent();
        String label = intent.getStringExtra("label");
        url = intent.getStringExtra("url");
        closable = intent.getBooleanExtra("closable", false);

        if (closable)
        {
            overridePendingTransition(R.anim.slide_in_bottom, R.anim.fade_out_medium);
        }

        Bundle bundle = new Bundle();
        bundle.putString("url", url);

        webFragment = new ExternalLinkFragment();
        webFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, webFragment).commit();

        // A missing or empty label gives an empty title rather than a null one.
        if (label == null || label.length() == 0)
        {
            setTitleText("");
        }
        else
        {
            setTitleText(label);
        }

        // The toolbar gets WebsiteColor below; when that color equals white, the title is set to
        // black so it stays readable, otherwise it is white.
        boolean whiteAndWebsiteColorSame = getResources().getColor(R.color.white, null) == getResources().getColor(R.color.WebsiteColor, null);

        setTitleColor(whiteAndWebsiteColorSame ? R.color.black : R.color.white);

        if (closable)
        {
            Drawable drawable = DrawableHelper.getTintedDrawable(this, R.drawable.ic_error_close, R.color.white);
            View.OnClickListener btnListener = new CloseActivityListener(this);
            ((ImageView) customView.findViewById(R.id.rightView)).setImageDrawable(drawable);
            customView.findViewById(R.id.rightViewContainer).setOnClickListener(btnListener);
        }

        setLeftView(DrawableHelper.getTintedDrawable(this, R.drawable.ic_refresh_black_24dp, R.color.white), new ReloadClickListener(this));

        setToolbarColorRes(R.color.WebsiteColor, this);
    }

    @Override
    public final void finish()
    {
        super.finish();
        if (closable)
        {
            overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom);
        }
    }

    @Override
    public final void onPageLoadStarted()
    {
        setLeftViewEnabled(false);
    }

    @Override
    public final void onPageLoadFinished()
    {
        setLeftViewEnabled(true);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // webView is null until the fragment has created its view, and stays null if its url was
        // missing, so back then falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webFragment.webView != null && webFragment.webView.canGoBack())
        {
            webFragment.webView.goBack();
            webFragment.updateNavigationButtons();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
