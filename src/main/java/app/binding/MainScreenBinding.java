/*
 * Holds the views of a main screen laid out in a CoordinatorLayout: an app bar with a tool bar, a
 * bottom bar, a main ConstraintLayout container, a fragment container, a scrim view and a nested
 * ButtonsBarBinding. getRoot returns the CoordinatorLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.ixsatix.travel.mobileui.bottomBar.BottomBar;
import com.google.android.material.appbar.AppBarLayout;

public final class MainScreenBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BottomBar bottomBar;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final ButtonsBarBinding contentLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final View scrim;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The arguments come in a different order from the field declarations; the nested
   * ButtonsBarBinding is passed in whole and stored as contentLayout with no lookup here.
   */
  public MainScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull BottomBar bottomBar, @NonNull View scrim, @NonNull ConstraintLayout mainContainer,
      @NonNull FrameLayout fragmentContainer, @NonNull Toolbar toolbar,
      @NonNull ButtonsBarBinding contentLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomBar = bottomBar;
    this.scrim = scrim;
    this.mainContainer = mainContainer;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
