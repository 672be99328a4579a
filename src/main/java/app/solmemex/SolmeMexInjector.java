/*
 * Injects a SolmeMexActivity; SolmeMexContextListener casts the activity's generated component to
 * this.
 */
package app.solmemex;

import com.ixsatix.travel.mobileui.map.SolmeMexActivity;

public interface SolmeMexInjector {
    void inject(SolmeMexActivity activity);
}
