/*
 * Holds twelve view references for a FrameLayout-rooted screen. They cover a NestedScrollView, two
 * RecyclerViews, two RoadmapTextBlocks, two ImageButtons, two LinearLayouts, a nested FrameLayout
 * and a TextView. All are set once by the constructor, and getRoot returns the outer FrameLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixsatix.travel.mobileui.views.RoadmapTextBlock;

public final class ScrollDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RoadmapTextBlock textBlock1;

  @NonNull
  public final LinearLayout linearLayout1;

  /**
   * A FrameLayout separate from root; getRoot never returns this one.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ImageButton imageButton1;

  @NonNull
  public final RoadmapTextBlock textBlock2;

  @NonNull
  public final ImageButton imageButton2;

  /**
   * Typed as NestedScrollView, which supports nested scrolling; whether either RecyclerView sits
   * inside it is not fixed by this class.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RecyclerView recyclerView2;

  /**
   * The RecyclerViews, ImageButtons, LinearLayouts and RoadmapTextBlocks each come in same-typed
   * pairs, so swapping the two members of a pair compiles but wires the wrong view.
   */
  public ScrollDetailBinding(@NonNull FrameLayout root, @NonNull RoadmapTextBlock textBlock1,
      @NonNull LinearLayout linearLayout1, @NonNull FrameLayout frameLayout, @NonNull RecyclerView recyclerView1,
      @NonNull LinearLayout linearLayout2, @NonNull ImageButton imageButton1, @NonNull RoadmapTextBlock textBlock2,
      @NonNull ImageButton imageButton2, @NonNull NestedScrollView scrollView, @NonNull TextView textView,
      @NonNull RecyclerView recyclerView2) {
    this.root = root;
    this.textBlock1 = textBlock1;
    this.linearLayout1 = linearLayout1;
    this.frameLayout = frameLayout;
    this.recyclerView1 = recyclerView1;
    this.linearLayout2 = linearLayout2;
    this.imageButton1 = imageButton1;
    this.textBlock2 = textBlock2;
    this.imageButton2 = imageButton2;
    this.scrollView = scrollView;
    this.textView = textView;
    this.recyclerView2 = recyclerView2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
