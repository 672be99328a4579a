/*
 * Holds the views of one action button layout, which are the ActionButtonLayout root and its label
 * TextView; getRoot hands back that root, as ViewBinding requires.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixsatix.travel.mobileui.discover.bottomSheet.ActionButtonLayout;

public final class ActionButtonBinding implements ViewBinding {
  @NonNull
  public final ActionButtonLayout rootView;

  @NonNull
  public final TextView labelText;

  public ActionButtonBinding(@NonNull ActionButtonLayout rootView, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
