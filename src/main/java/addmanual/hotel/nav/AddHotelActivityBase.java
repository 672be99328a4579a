package addmanual.hotel.nav;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class AddHotelActivityBase extends AppCompatActivity implements
    ss.b {
  /**
   * Volatile so the double-checked locking in t() publishes a fully built manager to other
   * threads.
   */
  public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

  public final Object componentLock = new Object();

  public AddHotelActivityBase() {
    super();
    // Reset before the listener is registered, so the first context-available callback performs
    // injection.
    this.injected = false;
    addOnContextAvailableListener(new AddHotelActivityContextListener(this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ps.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object t() {
    // Double-checked locking: the manager is created once under componentLock, and later calls
    // skip the lock.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.a_2(this);
        }
      }
    }
    return componentManager.t();
  }

  public boolean injected;
}
