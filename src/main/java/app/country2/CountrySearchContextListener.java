/*
 * Injects a CountrySearchActivity once its context becomes available, at most once per activity
 * because of the injected flag.
 */
package app.country2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixsatix.travel.mobileui.country.CountrySearchActivity;

public final class CountrySearchContextListener implements OnContextAvailableListener {
    public final CountrySearchActivityBase activity;

    public CountrySearchContextListener(CountrySearchActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The flag is set before injecting, so a repeated callback does nothing. The casts throw
        // if the component lacks the injector or the host is not a CountrySearchActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((CountrySearchActivityInjector) (activity.generatedComponent())).inject((CountrySearchActivity) activity);
        }
    }
}
