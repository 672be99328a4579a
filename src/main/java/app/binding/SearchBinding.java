/*
 * Wraps a frame-layout root for a search bar, with an edit field and a text view as public fields.
 * The constructor takes eight views in a fixed order, and the fields keep the root, searchField
 * and textView.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SearchBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    /**
     * searchField is an EditText, so callers read its input with getText and can observe edits
     * with a TextWatcher.
     */
    @NonNull
    public final EditText searchField;

    @NonNull
    public final TextView textView;

    public SearchBinding(
        @NonNull final FrameLayout rootView,
        @NonNull final EditText searchField,
        @NonNull final ImageView imageOne,
        @NonNull final ImageView imageTwo,
        @NonNull final TextView labelOne,
        @NonNull final TextView labelTwo,
        @NonNull final TextView textView,
        @NonNull final ImageView imageThree
    ) {
        this.rootView = rootView;
        this.searchField = searchField;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
