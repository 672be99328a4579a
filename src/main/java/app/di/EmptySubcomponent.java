package app.di;

import dagger.Subcomponent;

/**
 * Has no modules, so everything it resolves comes from its parent's bindings.
 */
@Subcomponent
public abstract class EmptySubcomponent implements ss.a_2 {
}
