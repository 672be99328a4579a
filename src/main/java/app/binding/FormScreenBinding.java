/*
 * Holds final references to every named view of a form screen under a FrameLayout root. These are
 * ten numbered RoadmapTextBlock fields plus lastTextBlock, six RoadmapImageButton fields, a
 * MultiSelectionToggle, a RecyclerView list, three LinearLayout containers, a ConstraintLayout
 * content area, two labels, an icon and a plain ImageButton. The constructor only stores what it
 * receives, and getRoot hands back the root so a host can attach the screen.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixsatix.travel.mobileui.views.RoadmapImageButton;
import com.ixsatix.travel.mobileui.views.RoadmapTextBlock;
import com.ixsatix.travel.mobileui.views.multiSelectionToggle.MultiSelectionToggle;

/**
 * Fields are public and final, so callers read views directly but cannot swap one after
 * construction.
 */
public final class FormScreenBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoadmapTextBlock firstTextBlock;

  @NonNull
  public final LinearLayout firstContainer;

  /**
   * The toggle is the only selection control bound here. Its state lives in the view, since this
   * class holds nothing but references.
   */
  @NonNull
  public final MultiSelectionToggle toggle;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView headerLabel;

  @NonNull
  public final RoadmapImageButton firstImageButton;

  @NonNull
  public final RoadmapTextBlock secondTextBlock;

  /**
   * imageButton is a platform ImageButton, distinct in type from the six RoadmapImageButton
   * fields.
   */
  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final RoadmapTextBlock thirdTextBlock;

  @NonNull
  public final TextView footerLabel;

  /**
   * iconView is a plain ImageView with no click behaviour set here.
   */
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout secondContainer;

  @NonNull
  public final RoadmapImageButton secondImageButton;

  @NonNull
  public final RoadmapTextBlock fourthTextBlock;

  @NonNull
  public final RoadmapTextBlock fifthTextBlock;

  @NonNull
  public final RoadmapTextBlock sixthTextBlock;

  @NonNull
  public final RoadmapImageButton thirdImageButton;

  @NonNull
  public final RoadmapTextBlock seventhTextBlock;

  @NonNull
  public final RoadmapImageButton fourthImageButton;

  @NonNull
  public final RoadmapTextBlock eighthTextBlock;

  @NonNull
  public final RoadmapTextBlock ninthTextBlock;

  @NonNull
  public final RoadmapImageButton fifthImageButton;

  @NonNull
  public final RoadmapTextBlock tenthTextBlock;

  @NonNull
  public final RoadmapImageButton sixthImageButton;

  @NonNull
  public final LinearLayout thirdContainer;

  /**
   * listView shows no rows until it is given an adapter.
   */
  @NonNull
  public final RecyclerView listView;

  /**
   * lastTextBlock is a separate field from tenthTextBlock. Both are RoadmapTextBlock, so code must
   * pick one by name.
   */
  @NonNull
  public final RoadmapTextBlock lastTextBlock;

  /**
   * Twenty-seven arguments, many of the same type, are matched by position only. Reordering
   * parameters here without reordering every caller still compiles and binds views to the wrong
   * fields.
   */
  public FormScreenBinding(@NonNull FrameLayout rootView,
      @NonNull RoadmapTextBlock firstTextBlock, @NonNull LinearLayout firstContainer,
      @NonNull MultiSelectionToggle toggle, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView headerLabel, @NonNull RoadmapImageButton firstImageButton,
      @NonNull RoadmapTextBlock secondTextBlock, @NonNull ImageButton imageButton,
      @NonNull RoadmapTextBlock thirdTextBlock, @NonNull TextView footerLabel,
      @NonNull ImageView iconView, @NonNull LinearLayout secondContainer,
      @NonNull RoadmapImageButton secondImageButton, @NonNull RoadmapTextBlock fourthTextBlock,
      @NonNull RoadmapTextBlock fifthTextBlock, @NonNull RoadmapTextBlock sixthTextBlock,
      @NonNull RoadmapImageButton thirdImageButton, @NonNull RoadmapTextBlock seventhTextBlock,
      @NonNull RoadmapImageButton fourthImageButton, @NonNull RoadmapTextBlock eighthTextBlock,
      @NonNull RoadmapTextBlock ninthTextBlock, @NonNull RoadmapImageButton fifthImageButton,
      @NonNull RoadmapTextBlock tenthTextBlock, @NonNull RoadmapImageButton sixthImageButton,
      @NonNull LinearLayout thirdContainer, @NonNull RecyclerView listView,
      @NonNull RoadmapTextBlock lastTextBlock) {
    this.rootView = rootView;
    this.firstTextBlock = firstTextBlock;
    this.firstContainer = firstContainer;
    this.toggle = toggle;
    this.contentLayout = contentLayout;
    this.headerLabel = headerLabel;
    this.firstImageButton = firstImageButton;
    this.secondTextBlock = secondTextBlock;
    this.imageButton = imageButton;
    this.thirdTextBlock = thirdTextBlock;
    this.footerLabel = footerLabel;
    this.iconView = iconView;
    this.secondContainer = secondContainer;
    this.secondImageButton = secondImageButton;
    this.fourthTextBlock = fourthTextBlock;
    this.fifthTextBlock = fifthTextBlock;
    this.sixthTextBlock = sixthTextBlock;
    this.thirdImageButton = thirdImageButton;
    this.seventhTextBlock = seventhTextBlock;
    this.fourthImageButton = fourthImageButton;
    this.eighthTextBlock = eighthTextBlock;
    this.ninthTextBlock = ninthTextBlock;
    this.fifthImageButton = fifthImageButton;
    this.tenthTextBlock = tenthTextBlock;
    this.sixthImageButton = sixthImageButton;
    this.thirdContainer = thirdContainer;
    this.listView = listView;
    this.lastTextBlock = lastTextBlock;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the FrameLayout root as View, as ViewBinding requires.
    return rootView;
  }
}
