/*
 * The activity component is cast to this to inject PrireTroActivity.
 */
package app.priretro.nav;

public interface PrireTroActivityInjector {
  void inject(com.ixsatix.travel.mobileui.prireTro.PrireTroActivity activity);
}
