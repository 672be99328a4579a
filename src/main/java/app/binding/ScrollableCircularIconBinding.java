/*
 * Holds a ScrollView root, a CircularIconView and a RecyclerView as final fields, with getRoot
 * returning the ScrollView.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixsatix.travel.mobileui.views.circularIcon.CircularIconView;

public final class ScrollableCircularIconBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final CircularIconView circularIconView;

  /**
   * The list needs an adapter from the caller before it shows any rows.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the three views as given; nulls are not checked despite the annotations.
   */
  public ScrollableCircularIconBinding(@NonNull ScrollView rootView,
      @NonNull CircularIconView circularIconView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.circularIconView = circularIconView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
