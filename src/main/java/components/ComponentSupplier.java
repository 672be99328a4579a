package components;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * A class that holds a Hilt component (activity, fragment, view or application base): its
 * {@code generatedComponent()} returns that component.
 */
public interface ComponentSupplier extends GeneratedComponentManager<Object> {
}
