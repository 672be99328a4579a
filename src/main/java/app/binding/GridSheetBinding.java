/*
 * Groups a ConstraintLayout root with a floating action button, a plain View, a BottomGridSheet
 * and a TextView, so callers can reach the sheet and its surrounding controls from one object.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixsatix.travel.mobileui.views.bottomGridSheet.BottomGridSheet;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class GridSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final View view;

  @NonNull
  public final BottomGridSheet bottomGridSheet;

  @NonNull
  public final TextView textView;

  /**
   * The four child views are stored exactly as passed; no listeners, visibility or state are set
   * here, so any wiring between the button and the sheet happens in the caller.
   */
  public GridSheetBinding(@NonNull ConstraintLayout root,
      @NonNull FloatingActionButton floatingActionButton, @NonNull View view,
      @NonNull BottomGridSheet bottomGridSheet, @NonNull TextView textView) {
    this.root = root;
    this.floatingActionButton = floatingActionButton;
    this.view = view;
    this.bottomGridSheet = bottomGridSheet;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
