/*
 * Holds the views of one transport segment card as fields set once by the constructor: seven
 * RoadmapTextBlock fields plus a second LinearLayout, pricedurationBlock.
 */
package databinding;

import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.ixsatix.travel.mobileui.views.RoadmapTextBlock;

/** View binding of layout/view_card_segment.xml (built by TransportOptionsFragment's middle content). */
public final class DistanceItemBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final RoadmapTextBlock agency;
  @NonNull public final RoadmapTextBlock duration;
  @NonNull public final RoadmapTextBlock from;
  @NonNull public final RoadmapTextBlock interval;
  @NonNull public final RoadmapTextBlock line;
  @NonNull public final RoadmapTextBlock price;
  @NonNull public final LinearLayout pricedurationBlock;
  @NonNull public final RoadmapTextBlock to;

  /**
   * Seven parameters share the RoadmapTextBlock type, so argument order alone decides which view
   * lands in which field, and a swap compiles silently.
   */
  public DistanceItemBinding(@NonNull LinearLayout rootView, @NonNull RoadmapTextBlock agency,
      @NonNull RoadmapTextBlock duration, @NonNull RoadmapTextBlock from,
      @NonNull RoadmapTextBlock interval, @NonNull RoadmapTextBlock line,
      @NonNull RoadmapTextBlock price, @NonNull LinearLayout pricedurationBlock,
      @NonNull RoadmapTextBlock to) {
    this.rootView = rootView;
    this.agency = agency;
    this.duration = duration;
    this.from = from;
    this.interval = interval;
    this.line = line;
    this.price = price;
    this.pricedurationBlock = pricedurationBlock;
    this.to = to;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
