/*
 * The fragment component is cast to this to inject PrireTroFragment.
 */
package app.priretro.nav;

import com.ixsatix.travel.mobileui.prireTro.PrireTroFragment;

public interface PrireTroFragmentInjector {
  void inject(PrireTroFragment fragment);
}
