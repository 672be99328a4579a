/*
 * Declares the single call that injects an AddTrainFragment's dependencies.
 */
package addtrain.hilt;

import com.ixsatix.travel.mobileui.addManual.train.AddTrainFragment;

public interface AddTrainFragmentInjector {
  void inject(AddTrainFragment fragment);
}
