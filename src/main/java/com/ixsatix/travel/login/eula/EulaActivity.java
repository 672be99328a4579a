/*
 * Hosts EulaAcceptFragment as the agreement step. Once the user accepts, it starts the sign-in
 * screen chosen by boolean resources: MSAL first, then SAML, otherwise email login. The fragment
 * reference is stored in onCreate so onActivityResult can tick its checkbox.
 */
package com.ixsatix.travel.login.eula;

import android.content.Intent;
import android.os.Bundle;

import com.emburse.allianz.travel.R;
import com.ixsatix.travel.mobileui.compose.features.login.email.EmailLoginActivity;
import com.ixsatix.travel.mobileui.compose.features.login.msal.IxteLinActivity;
import com.ixsatix.travel.mobileui.login.saml.SamlActivity;

import common.BaseActivity;

public class EulaActivity extends BaseActivity implements EulaAcceptFragment.EulaAcceptListener {
    public EulaAcceptFragment fragment;

    @Override
    public final void onAccept() {
        // The MSAL flag wins when both flags are set, and only the email path sets a custom
        // slide-in transition.
        boolean useMSALAuthentication = getResources().getBoolean(R.bool.authenticationMSALEnabled);
        boolean useSamlAuthentication = getResources().getBoolean(R.bool.authenticationSamlEnabled);

        if (useMSALAuthentication) {
            Intent intent = new Intent(this, IxteLinActivity.class);
            startActivity(intent);
        } else if (useSamlAuthentication) {
            Intent intent = new Intent(this, SamlActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, EmailLoginActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.stay);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result for request 1 ticks the acceptance checkbox, which in turn
        // enables the next button.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            fragment.checkBox.setChecked(true);
        }
    }

    @Override
    public final void onBackPressed() {
        // Runs after super, which finishes the activity, so the slide-out replaces the default
        // exit animation.
        super.onBackPressed();
        overridePendingTransition(R.anim.stay, R.anim.slide_out_right);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_login_accept);
        // Stored in a field so onActivityResult can reach the checkbox. replace swaps out any
        // fragment already in the container.
        fragment = new EulaAcceptFragment();
        fragment.setArguments(new Bundle());
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_login, fragment).commit();
    }
}
