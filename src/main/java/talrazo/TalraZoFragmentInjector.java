package talrazo;

import com.ixsatix.travel.mobileui.discover.talraZo.TalraZoFragment;

/**
 * Declares the single call that injects a TalraZoFragment's dependencies.
 */
public interface TalraZoFragmentInjector {
  void inject(TalraZoFragment fragment);
}
