package common;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixsatix.travel.login.eula.EulaDetailActivity;

/**
 * Opens the full EULA with its checkbox. Request code 1: EulaActivity ticks the acceptance box when
 * the detail screen comes back with RESULT_OK.
 */
public final class AcceptTextClickListener implements View.OnClickListener {
    public final Fragment fragment;

    public AcceptTextClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(fragment.requireActivity(), EulaDetailActivity.class);
        intent.putExtra("show_checkbox", true);
        fragment.requireActivity().startActivityForResult(intent, 1);
    }
}
