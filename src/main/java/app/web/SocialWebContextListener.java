package app.web;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixsatix.travel.mobileui.web.SocialWebActivity;

/**
 * Registered by SocialWebActivityBase. Injects once when the context becomes available; the activity
 * must be a SocialWebActivity.
 */
public final class SocialWebContextListener implements OnContextAvailableListener {
    public final SocialWebActivityBase activity;

    public SocialWebContextListener(SocialWebActivityBase socialWebActivity2) {
        this.activity = socialWebActivity2;
    }

    @Override
    public final void onContextAvailable(Context context) {
        SocialWebActivityBase activity = this.activity;
        // The flag lives on the activity, so repeated callbacks inject only once.
        if (!activity.injected) {
            activity.injected = true;
            SocialWebInjector injector = (SocialWebInjector) activity.generatedComponent();
            // The cast checks the concrete activity type.
            SocialWebActivity socialWebActivity = (SocialWebActivity) activity;
            injector.injectSocialWeb(socialWebActivity);
        }
    }
}
