/*
 * Keeps typed references to a ConstraintLayout root, two RecyclerViews, two SwipeRefreshLayouts, a
 * FloatingActionButton and two further ConstraintLayouts named content and bottom. All are stored
 * once by the constructor and read directly by callers.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class RefreshableListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SwipeRefreshLayout firstRefresh;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final SwipeRefreshLayout secondRefresh;

  @NonNull
  public final FloatingActionButton floatingButton;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * The order runs list, layout, refresh, list, refresh. firstRefresh and secondRefresh share a
   * type, so mixing them up compiles but hooks refresh handling to the wrong view.
   */
  public RefreshableListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView firstList, @NonNull ConstraintLayout contentLayout,
      @NonNull SwipeRefreshLayout firstRefresh, @NonNull RecyclerView secondList,
      @NonNull SwipeRefreshLayout secondRefresh, @NonNull FloatingActionButton floatingButton,
      @NonNull ConstraintLayout bottomLayout) {
    this.rootView = rootView;
    this.firstList = firstList;
    this.contentLayout = contentLayout;
    this.firstRefresh = firstRefresh;
    this.secondList = secondList;
    this.secondRefresh = secondRefresh;
    this.floatingButton = floatingButton;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ConstraintLayout root, not contentLayout or bottomLayout.
    return rootView;
  }
}
