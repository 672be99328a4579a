/*
 * Declares the single call that injects an AddTrainActivity's dependencies.
 */
package addtrain.hilt;

public interface ActivityInjector {
  void inject(com.ixsatix.travel.mobileui.addManual.train.AddTrainActivity activity);
}
