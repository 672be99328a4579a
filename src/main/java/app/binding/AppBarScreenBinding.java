/*
 * Holds the views of a screen under a LinearLayout root: an app bar with a tool bar, a content
 * container, a fragment container and a nested ButtonsBarBinding. getRoot returns the
 * LinearLayout, so callers can attach the whole screen at once.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarScreenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ButtonsBarBinding contentLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  /** The tool bar's buttons and title: the same binding as {@link #contentLayout}. */
  @NonNull
  public final ButtonsBarBinding toolbarView;

  /**
   * The arguments come in a different order from the field declarations, and the ButtonsBarBinding
   * comes last because it fills two fields at once.
   */
  public AppBarScreenBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout contentContainer, @NonNull FrameLayout fragmentContainer,
      @NonNull Toolbar toolbar, @NonNull ButtonsBarBinding contentLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentContainer = contentContainer;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
    this.toolbarView = contentLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
