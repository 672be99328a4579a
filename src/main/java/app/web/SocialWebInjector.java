package app.web;

import com.ixsatix.travel.mobileui.web.SocialWebActivity;

/**
 * The activity component implements this; SocialWebContextListener casts the component to it to
 * inject a SocialWebActivity.
 */
public interface SocialWebInjector {
    void injectSocialWeb(SocialWebActivity activity);
}
