package common;

import android.app.Activity;
import android.view.View;

/** Tool bar navigation (back arrow): closes the screen. */
public final class BackNavigationListener implements View.OnClickListener {
    public final Activity activity;

    public BackNavigationListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
