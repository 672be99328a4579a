package msalauth;

import com.ixsatix.travel.mobileui.login.msal.MsalActivity;

/** MsalBaseActivity casts the activity component to this type before injecting. */
public interface MsalActivityInjector {
    void injectMsalActivity(MsalActivity activity);
}
