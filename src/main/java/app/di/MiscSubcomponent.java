package app.di;

import app.addmanual.BottomBarInjector;
import discover.DiscoverBottomSheetInjector;

import dagger.Subcomponent;

/**
 * UiInjector extends this and writes its inject methods by hand.
 */
@Subcomponent
public abstract class MiscSubcomponent implements BottomBarInjector, DiscoverBottomSheetInjector, ss.a_2 {
}
