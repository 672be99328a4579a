/*
 * Injection entry point that the generated component is cast to.
 */
package app.contact2;

import com.ixsatix.travel.mobileui.contact.multi.LorvaLorActivity;

public interface LorvaLorInjector {
    void injectLorvaLorActivity(LorvaLorActivity lorvaLorActivity);
}
