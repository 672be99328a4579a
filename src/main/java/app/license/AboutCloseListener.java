/*
 * Click listener that closes the about screen by finishing the activity it holds.
 */
package app.license;

import android.view.View;

import com.ixsatix.travel.more.AboutActivity;

public final class AboutCloseListener implements View.OnClickListener {
    public final AboutActivity activity;

    public AboutCloseListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
