package app.travel;

import android.view.View;

import com.ixsatix.travel.web.ExternalLinkActivity;

/**
 * Simple listener to close the activity on button press
 *
 */
public final class CloseActivityListener implements View.OnClickListener {

    public final ExternalLinkActivity activity;

    public CloseActivityListener(ExternalLinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Closes the activity outright, without stepping back through the WebView's history.
        activity.finish();
    }
}
