/*
 * Contract the generated component implements to inject PelnoLorActivity fields.
 */
package app.pelnolor.ui;

import com.ixsatix.travel.mobileui.details.flight.alternateflights.PelnoLorActivity;

public interface PelnoLorInjector {

    void inject(PelnoLorActivity activity);
}
