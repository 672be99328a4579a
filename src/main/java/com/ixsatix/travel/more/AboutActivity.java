/*
 * Shows an AboutFragment inside R.id.container under a toolbar with a white title and a
 * white-tinted back icon wired to AboutCloseListener. Entering and leaving use mirrored slide and
 * zoom transitions.
 */
package com.ixsatix.travel.more;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.emburse.allianz.travel.R;

import app.license.AboutActivityBase;
import app.license.AboutCloseListener;
import app.license.AboutFragment;

import app.startup2.DrawableHelper;

public class AboutActivity extends AboutActivityBase {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called right after super.onCreate so that the slide-in and zoom-out pair applies to this
        // activity's entrance.
        overridePendingTransition(R.anim.slide_in_right, R.anim.zoom_out);
        setContentView(R.layout.activity_about);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        AboutFragment aboutFragment = new AboutFragment();
        aboutFragment.setArguments(new Bundle());
        ft.replace(R.id.container, aboutFragment).commit();

        int color = R.color.white;
        setTitleText(getString(R.string.About));
        setTitleColor(color);
        setLeftView(DrawableHelper.getTintedDrawable(this, R.drawable.ic_back,
                color), new AboutCloseListener(this));
        setToolbarColorRes(R.color.AboutColor, this);
    }

    @Override public final void finish() {
        super.finish();
        // Called after super.finish() so that it sets the closing transition, the reverse of the
        // one used in onCreate.
        overridePendingTransition(R.anim.zoom_in, R.anim.slide_out_right);
    }
}
