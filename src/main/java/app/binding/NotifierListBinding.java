/*
 * Binds a list screen under a FrameLayout root: two NotifierBar views, a SegmentedMenu, a
 * SwipeRefreshLayout, two RecyclerViews, a ConstraintLayout content area and a TextView named
 * emptyLabel. Fields are set once by the constructor, and getRoot returns the frame.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.ixsatix.travel.mobileui.views.notifierBar.NotifierBar;
import com.ixsatix.travel.mobileui.views.segmentedMenu.SegmentedMenu;

public final class NotifierListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final NotifierBar firstNotifier;

  @NonNull
  public final NotifierBar secondNotifier;

  @NonNull
  public final SegmentedMenu segmentedMenu;

  /**
   * After a pull, SwipeRefreshLayout keeps showing its spinner until code calls
   * setRefreshing(false), so a refresh listener has to end with that call.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView emptyLabel;

  @NonNull
  public final RecyclerView secondList;

  /**
   * firstNotifier and secondNotifier, like firstList and secondList, share a type and differ only
   * by their position in this call.
   */
  public NotifierListBinding(@NonNull FrameLayout rootView,
      @NonNull NotifierBar firstNotifier, @NonNull NotifierBar secondNotifier,
      @NonNull SegmentedMenu segmentedMenu, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView firstList, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView emptyLabel, @NonNull RecyclerView secondList) {
    this.rootView = rootView;
    this.firstNotifier = firstNotifier;
    this.secondNotifier = secondNotifier;
    this.segmentedMenu = segmentedMenu;
    this.refreshLayout = refreshLayout;
    this.firstList = firstList;
    this.contentLayout = contentLayout;
    this.emptyLabel = emptyLabel;
    this.secondList = secondList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
