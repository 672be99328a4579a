/*
 * Binds a linear-layout root that carries four recycler lists, an inner linear panel and a title
 * text view. All seven references are supplied together to the constructor and kept final, so the
 * binding reflects one fixed view tree. getRoot returns the outer root, not secondPanel.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListPanelBinding2 implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView firstList;
    @NonNull
    public final RecyclerView secondList;
    @NonNull
    public final LinearLayout secondPanel;

    /**
     * thirdList and fourthList are plain RecyclerView fields like the first two; nothing in this
     * class ties any list to secondPanel or sets adapters.
     */
    @NonNull
    public final RecyclerView thirdList;
    @NonNull
    public final RecyclerView fourthList;
    @NonNull
    public final TextView titleText;

    public ListPanelBinding2(
        @NonNull final LinearLayout rootView,
        @NonNull final RecyclerView firstList,
        @NonNull final RecyclerView secondList,
        @NonNull final LinearLayout secondPanel,
        @NonNull final RecyclerView thirdList,
        @NonNull final RecyclerView fourthList,
        @NonNull final TextView titleText
    ) {
        this.rootView = rootView;
        this.firstList = firstList;
        this.secondList = secondList;
        this.secondPanel = secondPanel;
        this.thirdList = thirdList;
        this.fourthList = fourthList;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
