/*
 * Shows the full agreement in EulaDetailFragment under a toolbar, with enter and exit animations
 * chosen by an intent extra. The show_checkbox extra is passed on to the fragment. The
 * useMainMenuTransition extra is kept in a field so finish can play the exit animation that
 * matches the entry.
 */
package com.ixsatix.travel.login.eula;

import android.content.Intent;
import android.os.Bundle;

import com.emburse.allianz.travel.R;

import app.startup2.DrawableHelper;

import common.BackNavigationListener;
import common.BaseToolbarActivity;
import common.EulaDetailFragment;

public class EulaDetailActivity extends BaseToolbarActivity {
    /**
     * Defaults to false, so a missing intent or extra gives the slide-from-bottom animations.
     */
    public boolean useMainMenuTransition = false;

    @Override
    public final void finish() {
        super.finish();

        if (this.useMainMenuTransition) {
            overridePendingTransition(R.anim.zoom_in, R.anim.slide_out_right);
        } else {
            overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_acceptdetail);

        // Both values keep their defaults when the intent or extra is absent: the checkbox is
        // shown and the bottom transition is used.
        boolean showCheckbox = true;
        Intent intent = getIntent();
        if (intent != null) {
            showCheckbox = intent.getBooleanExtra("show_checkbox", true);
            useMainMenuTransition = intent.getBooleanExtra("useMainMenuTransition", false);
        }

        // The enter animation is chosen here, and finish mirrors it. Entering with slide_in_right
        // and zoom_out pairs with zoom_in and slide_out_right on exit.
        if (useMainMenuTransition) {
            overridePendingTransition(R.anim.slide_in_right, R.anim.zoom_out);
        } else {
            overridePendingTransition(R.anim.slide_in_bottom ,R.anim.fade_out_medium);
        }

        EulaDetailFragment fragment = new EulaDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("show_checkbox", showCheckbox);
        fragment.setArguments(bundle);

        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_logindetail, fragment).commit();

        setStatusBarColor(R.color.EulaColor, this);
        setToolbarTitle(getString(R.string.EULA));
        setToolbarTitleColor(R.color.white);
        setNavigationIcon(DrawableHelper.getTintedDrawable(this, R.drawable.ic_back, R.color.white),
                          new BackNavigationListener(this));
    }
}
