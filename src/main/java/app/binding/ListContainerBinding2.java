/*
 * Keeps a ConstraintLayout root and one RecyclerView, stored unchanged; getRoot returns the root.
 * ListOverlayBinding and ListPanelBinding have the same shape but are separate types and cannot
 * stand in for this one.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListContainerBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView itemsList;

  public ListContainerBinding2(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView itemsList) {
    this.rootView = rootView;
    this.itemsList = itemsList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
