package app.di;

import dagger.Subcomponent;

/**
 * FragmentSubcomponent lists ServiceSubcomponentModule, so this is a child of FragmentSubcomponent
 * and sees its bindings.
 */
@Subcomponent
public abstract class ServiceSubcomponent implements ss.a_2 {
}
