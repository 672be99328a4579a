/*
 * Gives typed access to a screen's views: a ConstraintLayout root, two LinearLayouts named top and
 * side, two ConstraintLayouts named middle and bottom, and one RecyclerView. All are stored once
 * and read directly.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class MainContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final ConstraintLayout middleLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout sideLayout;

  /**
   * rootView, middleLayout and bottomLayout are all ConstraintLayout, so the compiler cannot catch
   * them being passed out of order.
   */
  public MainContentBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout topLayout,
      @NonNull ConstraintLayout middleLayout, @NonNull ConstraintLayout bottomLayout,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout sideLayout) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.middleLayout = middleLayout;
    this.bottomLayout = bottomLayout;
    this.recyclerView = recyclerView;
    this.sideLayout = sideLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
