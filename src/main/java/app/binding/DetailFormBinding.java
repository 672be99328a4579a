/*
 * Keeps final, typed references to a detail form's views under a FrameLayout root: nine
 * RoadmapTextBlock fields, a title and a footer TextView, a plain ImageButton, two
 * RoadmapImageButton actions, an icon and a LinearLayout panel. Code that fills the form reads
 * these fields directly. getRoot returns the FrameLayout for attaching to a parent.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixsatix.travel.mobileui.views.RoadmapImageButton;
import com.ixsatix.travel.mobileui.views.RoadmapTextBlock;

/**
 * Values are fixed at construction and never reassigned, so one instance stays tied to one view
 * tree.
 */
public final class DetailFormBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoadmapTextBlock firstBlock;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final RoadmapTextBlock secondBlock;

  @NonNull
  public final RoadmapTextBlock thirdBlock;

  @NonNull
  public final RoadmapTextBlock fourthBlock;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout panelLayout;

  @NonNull
  public final RoadmapTextBlock fifthBlock;

  /**
   * actionButton and secondActionButton share a type, so callers tell them apart only by field
   * name.
   */
  @NonNull
  public final RoadmapImageButton actionButton;

  @NonNull
  public final RoadmapTextBlock sixthBlock;

  @NonNull
  public final RoadmapTextBlock seventhBlock;

  @NonNull
  public final RoadmapTextBlock eighthBlock;

  @NonNull
  public final RoadmapTextBlock ninthBlock;

  @NonNull
  public final RoadmapImageButton secondActionButton;

  @NonNull
  public final TextView footerLabel;

  /**
   * Argument order must match the parameter list exactly. Several parameters share a type, so
   * swapping two RoadmapTextBlock arguments compiles and silently binds the wrong view.
   */
  public DetailFormBinding(@NonNull FrameLayout rootView,
      @NonNull RoadmapTextBlock firstBlock, @NonNull TextView titleLabel,
      @NonNull ImageButton imageButton, @NonNull RoadmapTextBlock secondBlock,
      @NonNull RoadmapTextBlock thirdBlock, @NonNull RoadmapTextBlock fourthBlock,
      @NonNull ImageView iconView, @NonNull LinearLayout panelLayout,
      @NonNull RoadmapTextBlock fifthBlock, @NonNull RoadmapImageButton actionButton,
      @NonNull RoadmapTextBlock sixthBlock, @NonNull RoadmapTextBlock seventhBlock,
      @NonNull RoadmapTextBlock eighthBlock, @NonNull RoadmapTextBlock ninthBlock,
      @NonNull RoadmapImageButton secondActionButton, @NonNull TextView footerLabel) {
    this.rootView = rootView;
    this.firstBlock = firstBlock;
    this.titleLabel = titleLabel;
    this.imageButton = imageButton;
    this.secondBlock = secondBlock;
    this.thirdBlock = thirdBlock;
    this.fourthBlock = fourthBlock;
    this.iconView = iconView;
    this.panelLayout = panelLayout;
    this.fifthBlock = fifthBlock;
    this.actionButton = actionButton;
    this.sixthBlock = sixthBlock;
    this.seventhBlock = seventhBlock;
    this.eighthBlock = eighthBlock;
    this.ninthBlock = ninthBlock;
    this.secondActionButton = secondActionButton;
    this.footerLabel = footerLabel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same FrameLayout given to the constructor, typed as View to satisfy ViewBinding.
    return rootView;
  }

}
