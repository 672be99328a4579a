package ixtelin;

import com.ixsatix.travel.mobileui.compose.features.login.msal.IxteLinActivity;

/** MsalBaseActivity casts the activity component to this type before injecting. */
public interface IxteLinActivityInjector {
    void injectIxteLinActivity(IxteLinActivity activity);
}
