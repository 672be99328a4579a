/*
 * Gathers twenty-five view references for a form rooted at a FrameLayout. Most are sixteen
 * RoadmapTextBlock fields, textBlock1 to textBlock16, alongside four RoadmapImageButton fields, a
 * plain ImageButton, an ImageView, a TextView and a LinearLayout. The constructor stores each
 * reference once in a final field and getRoot returns the FrameLayout.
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

public final class RoadmapFormBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RoadmapImageButton roadmapImageButton1;

  /**
   * The number in each textBlock name matches its position among the RoadmapTextBlock constructor
   * arguments; the class attaches no other meaning to it.
   */
  @NonNull
  public final RoadmapTextBlock textBlock1;

  @NonNull
  public final RoadmapTextBlock textBlock2;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RoadmapTextBlock textBlock3;

  @NonNull
  public final RoadmapTextBlock textBlock4;

  /**
   * Typed as a plain ImageButton, unlike the four RoadmapImageButton fields, so methods specific
   * to RoadmapImageButton are not available on it.
   */
  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final RoadmapTextBlock textBlock5;

  @NonNull
  public final RoadmapTextBlock textBlock6;

  @NonNull
  public final RoadmapTextBlock textBlock7;

  @NonNull
  public final RoadmapImageButton roadmapImageButton2;

  @NonNull
  public final RoadmapTextBlock textBlock8;

  @NonNull
  public final RoadmapTextBlock textBlock9;

  @NonNull
  public final RoadmapImageButton roadmapImageButton3;

  @NonNull
  public final RoadmapImageButton roadmapImageButton4;

  @NonNull
  public final RoadmapTextBlock textBlock10;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RoadmapTextBlock textBlock11;

  @NonNull
  public final RoadmapTextBlock textBlock12;

  @NonNull
  public final RoadmapTextBlock textBlock13;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RoadmapTextBlock textBlock14;

  @NonNull
  public final RoadmapTextBlock textBlock15;

  @NonNull
  public final RoadmapTextBlock textBlock16;

  /**
   * Sixteen RoadmapTextBlock parameters sit side by side, so swapping any two compiles and binds
   * text to the wrong block; check positions against the field list when editing.
   */
  public RoadmapFormBinding(@NonNull FrameLayout root, @NonNull RoadmapImageButton roadmapImageButton1,
      @NonNull RoadmapTextBlock textBlock1, @NonNull RoadmapTextBlock textBlock2, @NonNull LinearLayout linearLayout,
      @NonNull RoadmapTextBlock textBlock3, @NonNull RoadmapTextBlock textBlock4, @NonNull ImageButton imageButton,
      @NonNull RoadmapTextBlock textBlock5, @NonNull RoadmapTextBlock textBlock6, @NonNull RoadmapTextBlock textBlock7,
      @NonNull RoadmapImageButton roadmapImageButton2, @NonNull RoadmapTextBlock textBlock8, @NonNull RoadmapTextBlock textBlock9,
      @NonNull RoadmapImageButton roadmapImageButton3, @NonNull RoadmapImageButton roadmapImageButton4,
      @NonNull RoadmapTextBlock textBlock10, @NonNull ImageView imageView, @NonNull RoadmapTextBlock textBlock11,
      @NonNull RoadmapTextBlock textBlock12, @NonNull RoadmapTextBlock textBlock13, @NonNull TextView textView,
      @NonNull RoadmapTextBlock textBlock14, @NonNull RoadmapTextBlock textBlock15,
      @NonNull RoadmapTextBlock textBlock16) {
    // Callers pass views by position, so inserting or reordering a parameter changes what every
    // call site must supply.
    this.root = root;
    this.roadmapImageButton1 = roadmapImageButton1;
    this.textBlock1 = textBlock1;
    this.textBlock2 = textBlock2;
    this.linearLayout = linearLayout;
    this.textBlock3 = textBlock3;
    this.textBlock4 = textBlock4;
    this.imageButton = imageButton;
    this.textBlock5 = textBlock5;
    this.textBlock6 = textBlock6;
    this.textBlock7 = textBlock7;
    this.roadmapImageButton2 = roadmapImageButton2;
    this.textBlock8 = textBlock8;
    this.textBlock9 = textBlock9;
    this.roadmapImageButton3 = roadmapImageButton3;
    this.roadmapImageButton4 = roadmapImageButton4;
    this.textBlock10 = textBlock10;
    this.imageView = imageView;
    this.textBlock11 = textBlock11;
    this.textBlock12 = textBlock12;
    this.textBlock13 = textBlock13;
    this.textView = textView;
    this.textBlock14 = textBlock14;
    this.textBlock15 = textBlock15;
    this.textBlock16 = textBlock16;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
