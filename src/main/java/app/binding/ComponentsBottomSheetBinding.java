/*
 * Binds the component-list bottom sheet: inflate builds the layout and hands its root to bind,
 * which looks up the four required children in order, fails naming the first one missing, and
 * wraps them with the FrameLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.emburse.allianz.travel.R;

/** Binding of layout/fragment_components_bottom_sheet.xml (the component-list bottom sheet). */
public final class ComponentsBottomSheetBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /** Dimmed area around the sheet; tapping it closes the sheet. */
  @NonNull
  public final View bottomSheetBackground;

  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final View handGrip;

  @NonNull
  public final RecyclerView componentsRecyclerView;

  public ComponentsBottomSheetBinding(@NonNull FrameLayout rootView, @NonNull View bottomSheetBackground,
      @NonNull LinearLayout bottomSheetLayout, @NonNull View handGrip,
      @NonNull RecyclerView componentsRecyclerView) {
    this.rootView = rootView;
    this.bottomSheetBackground = bottomSheetBackground;
    this.bottomSheetLayout = bottomSheetLayout;
    this.handGrip = handGrip;
    this.componentsRecyclerView = componentsRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the sheet's own root, taking layout params from parent when one
    // is given, rather than parent itself.
    View root = inflater.inflate(R.layout.fragment_components_bottom_sheet, parent, false);
    // Adding happens only when asked and a parent exists; true with a null parent just returns an
    // unattached view.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsBottomSheetBinding bind(@NonNull View root) {
    // id always holds the last id searched, so a failure names the missing view; if handGrip is
    // absent, list stays null and the message names handGrip, not componentsRecyclerView.
    int id = R.id.bottomSheetBackground;
    View background = ViewBindings.findChildViewById(root, id);
    LinearLayout layout = null;
    View handGrip = null;
    RecyclerView list = null;
    // Each lookup runs only if the previous one succeeded, so one missing view leaves all later
    // ones null and the single check below catches it.
    if (background != null) {
      id = R.id.bottomSheetLayout;
      layout = ViewBindings.findChildViewById(root, id);
    }
    if (layout != null) {
      id = R.id.handGrip;
      handGrip = ViewBindings.findChildViewById(root, id);
    }
    if (handGrip != null) {
      id = R.id.componentsRecyclerView;
      list = ViewBindings.findChildViewById(root, id);
    }
    if (list == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
    return new ComponentsBottomSheetBinding((FrameLayout) root, background, layout, handGrip, list);
  }
}
