package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of layout/view_multi_selection_toggle.xml; MultiSelectionToggle builds it. */
public final class MultiSelectionToggleBinding implements ViewBinding {
  /** The line under the selected button. */
  @NonNull public final View selectionLine;
  /** Holds the toggle buttons (id buttonContainer). */
  @NonNull public final LinearLayout linearLayout;
  @NonNull public final ConstraintLayout rootView;

  public MultiSelectionToggleBinding(@NonNull View selectionLine, @NonNull LinearLayout linearLayout,
      @NonNull ConstraintLayout rootView) {
    this.selectionLine = selectionLine;
    this.linearLayout = linearLayout;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
