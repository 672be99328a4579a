/*
 * Forwards a click on the next button to the fragment's EulaAcceptListener, the host the fragment
 * captured when it was attached.
 */
package com.ixsatix.travel.login.eula;

import android.view.View;

public final class NextClickListener implements View.OnClickListener {
    public final EulaAcceptFragment fragment;

    public NextClickListener(EulaAcceptFragment eulaAcceptFragment) {
        this.fragment = eulaAcceptFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.listener.onAccept();
    }
}
