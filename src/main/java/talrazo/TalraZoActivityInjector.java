/*
 * Declares the single call that injects a TalraZoActivity's dependencies.
 */
package talrazo;

public interface TalraZoActivityInjector {
  void inject(com.ixsatix.travel.mobileui.discover.talraZo.TalraZoActivity activity);
}
