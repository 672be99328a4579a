package app.zenlerix;

/**
 * ZenleRixFragmentBase casts its component to this and passes itself in.
 */
public interface FragmentInjector {
    void injectFragment(ZenleRixFragment fragment);
}
