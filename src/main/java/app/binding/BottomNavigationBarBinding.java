/*
 * Holds final references to a bottom bar's root ConstraintLayout, one FloatingActionButton and
 * four BottomBarItem views, so callers reach them without lookups. getRoot hands back the root for
 * attaching to a parent.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixsatix.travel.mobileui.bottomBar.BottomBarItem;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class BottomNavigationBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final BottomBarItem firstItem;

  @NonNull
  public final BottomBarItem secondItem;

  @NonNull
  public final BottomBarItem thirdItem;

  @NonNull
  public final BottomBarItem fourthItem;

  public BottomNavigationBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton floatingActionButton, @NonNull BottomBarItem firstItem,
      @NonNull BottomBarItem secondItem, @NonNull BottomBarItem thirdItem,
      @NonNull BottomBarItem fourthItem) {
    this.rootView = rootView;
    this.floatingActionButton = floatingActionButton;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.fourthItem = fourthItem;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
