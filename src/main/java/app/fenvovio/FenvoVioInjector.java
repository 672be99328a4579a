package app.fenvovio;

import com.ixsatix.travel.mobileui.fenvovio.FenvoVioActivity;

/**
 * FenvoVioContextListener casts the activity's component to this type to inject it.
 */
public interface FenvoVioInjector {
    void injectFenvoVioActivity(FenvoVioActivity activity);
}
