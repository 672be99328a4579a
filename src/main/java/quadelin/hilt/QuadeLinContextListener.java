/*
 * Injects the QuadeLin activity once its context becomes available, using the owner's generated
 * component.
 */
package quadelin.hilt;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixsatix.travel.mobileui.quadeLin.QuadeLinActivity;

public final class QuadeLinContextListener implements OnContextAvailableListener {
  public final QuadeLinBase owner;

  public QuadeLinContextListener(QuadeLinBase owner) {
    this.owner = owner;
  }

  @Override
  public final void onContextAvailable(Context context) {
    if (!owner.injected) {
      // Set before injecting so that a repeated callback skips injection.
      owner.injected = true;
      QuadeLinEntryPoint injector = ((QuadeLinEntryPoint) owner.generatedComponent());
      // Assumes the owner is a QuadeLinActivity; other subclasses throw ClassCastException.
      injector.injectActivity((QuadeLinActivity) owner);
    }
  }
}
