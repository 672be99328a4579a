package app.ui.addflight;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import components.ComponentSupplier;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base for the add-flight activity that wires dependency injection. The instance initializer
 * registers an ActivityContextListener during construction, and that listener injects once the
 * context exists. generatedComponent lazily builds one ActivityComponentManager to supply the
 * component, and the default view model factory is wrapped by Hilt's activity factory.
 */
abstract public class AddFlightActivityBase extends AppCompatActivity implements ComponentSupplier {

	/**
	 * Component management
	 */
	public volatile ActivityComponentManager componentManager;

	public final Object lock = new Object();

	public boolean injected = false;

	/**
	 * Registers the injection listener
	 */
	{
		addOnContextAvailableListener(new ActivityContextListener(AddFlightActivityBase.this));
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final Object generatedComponent() {
		// The unlocked read is a fast path through the volatile field; the recheck under the lock
		// keeps two threads from building two managers.
		if (componentManager == null) {
			synchronized (lock) {
				if (componentManager == null) {
					componentManager = new ActivityComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}
}
