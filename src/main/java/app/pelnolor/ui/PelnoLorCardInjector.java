package app.pelnolor.ui;

/**
 * The fragment component must implement this (app.di.FragmentSubcomponent), or the injection cast
 * in PelnoLorCardFragmentBase fails.
 */
public interface PelnoLorCardInjector {

    void inject(PelnoLorCardFragment fragment);
}
