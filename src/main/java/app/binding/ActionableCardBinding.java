/*
 * Wraps one timeline actionable card view. inflate builds the layout and passes its root to bind,
 * bind casts that root to FrameLayout and hands it to the private constructor, and the constructor
 * resolves each child by id once, so adapter code reads fields instead of searching the view tree.
 * getRoot returns that same FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.emburse.allianz.travel.R;

/**
 * View binding of the timeline's actionable card (layout list_item_timeline_actionable), as used by
 * app.lanbelia.TimelineActionableAdapter.
 */
public final class ActionableCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout actionableContainer;

  @NonNull
  public final FrameLayout headerBar;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView moreImageView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final FrameLayout headerTextContainer;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ImageView headerImageView;

  @NonNull
  public final TextView contentTitleView;

  @NonNull
  public final TextView contentDescriptionView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final TextView bottomTitle;

  @NonNull
  public final Button actionView;

  /**
   * Private, so instances come only from bind or inflate; each field is a findViewById lookup
   * under rootView done once here, so later reads cost nothing.
   */
  private ActionableCardBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.actionableContainer = rootView.findViewById(R.id.actionableContainer);
    this.headerBar = rootView.findViewById(R.id.headerBar);
    this.iconImageView = rootView.findViewById(R.id.iconImageView);
    this.nameTextView = rootView.findViewById(R.id.nameTextView);
    this.moreImageView = rootView.findViewById(R.id.moreImageView);
    this.closeImageView = rootView.findViewById(R.id.closeImageView);
    this.headerTextContainer = rootView.findViewById(R.id.headerTextContainer);
    this.headerTextView = rootView.findViewById(R.id.headerTextView);
    this.container = rootView.findViewById(R.id.container);
    this.contentContainer = rootView.findViewById(R.id.contentContainer);
    this.headerImageView = rootView.findViewById(R.id.headerImageView);
    this.contentTitleView = rootView.findViewById(R.id.contentTitleView);
    this.contentDescriptionView = rootView.findViewById(R.id.contentDescriptionView);
    this.buttonContainer = rootView.findViewById(R.id.buttonContainer);
    this.bottomTitle = rootView.findViewById(R.id.bottomTitle);
    this.actionView = rootView.findViewById(R.id.actionView);
  }

  /**
   * Returns FrameLayout rather than View, a covariant override of ViewBinding.getRoot, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionableCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the card's own root while parent still supplies its layout
    // params; inflating with true would return parent instead, which bind could not wrap.
    View root = inflater.inflate(R.layout.list_item_timeline_actionable, parent, false);
    // The root is added to parent only on request, so an adapter can pass false and leave
    // attaching to its list.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionableCardBinding bind(@NonNull View rootView) {
    // The root must be a FrameLayout; any other view type throws ClassCastException before any
    // lookup runs.
    return new ActionableCardBinding((FrameLayout) rootView);
  }
}
