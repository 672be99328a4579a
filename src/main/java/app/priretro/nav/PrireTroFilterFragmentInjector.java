/*
 * The fragment component is cast to this to inject PrireTroFilterFragment.
 */
package app.priretro.nav;

import com.ixsatix.travel.mobileui.prireTro.PrireTroFilterFragment;

public interface PrireTroFilterFragmentInjector {
  void inject(PrireTroFilterFragment fragment);
}
