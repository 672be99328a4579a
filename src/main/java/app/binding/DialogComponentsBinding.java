/*
 * Inflates the dialog_components layout and wraps its ConstraintLayout root and
 * componentsRecyclerView together. The two-argument inflate does the work and fails fast, naming
 * the absent id, when the list view cannot be found; the three-argument form calls it and then
 * attaches the root only when asked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.emburse.allianz.travel.R;

public final class DialogComponentsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView componentsRecyclerView;

  public DialogComponentsBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView componentsRecyclerView) {
    this.root = root;
    this.componentsRecyclerView = componentsRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DialogComponentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing false keeps the view detached while parent, if given, still supplies layout
    // parameters for the root; attaching is left to the overload below.
    View rootView = inflater.inflate(R.layout.dialog_components, parent, false);
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      RecyclerView componentsRecyclerView = ViewBindings.findChildViewById(rootView, R.id.componentsRecyclerView);
      if (componentsRecyclerView == null) {
        id = R.id.componentsRecyclerView;
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new DialogComponentsBinding((ConstraintLayout) rootView, componentsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogComponentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DialogComponentsBinding binding = inflate(inflater, parent);
    // Attaching needs both conditions: with attachToParent true but parent null, the binding comes
    // back unattached and no error is raised.
    if (attachToParent && parent != null) {
      parent.addView(binding.root);
    }
    return binding;
  }
}
