package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixsatix.travel.mobileui.views.editText.EditTextWithListenerTracking;

public final class SearchFieldBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView clearButton;

    @NonNull
    public final TextView hint;

    @NonNull
    public final EditTextWithListenerTracking input;

    /**
     * The constructor order is clearButton, divider, icon, hint, input. icon and clearButton are
     * both ImageView, so swapped arguments compile, and code using clearButton would then act on
     * the icon.
     */
    /*
     * The same views under the names of the search row's ids, in the order the component adapter
     * passes them: clear button, click area, icon, label, text field.
     */
    @NonNull
    public final ImageView clearTextImageView;

    @NonNull
    public final View clickView;

    @NonNull
    public final ImageView iconImageView;

    @NonNull
    public final TextView labelTextView;

    @NonNull
    public final EditTextWithListenerTracking searchTextView;

    public SearchFieldBinding(@NonNull ConstraintLayout root, @NonNull ImageView clearButton, @NonNull View divider, @NonNull ImageView icon, @NonNull TextView hint, @NonNull EditTextWithListenerTracking input) {
        this.clearTextImageView = clearButton;
        this.clickView = divider;
        this.iconImageView = icon;
        this.labelTextView = hint;
        this.searchTextView = input;
        this.root = root;
        this.icon = icon;
        this.divider = divider;
        this.clearButton = clearButton;
        this.hint = hint;
        this.input = input;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
