/*
 * Wraps one language row holding the original and translated names. The binding comes either from
 * a caller that already holds the views or from bind, which searches an inflated row for them.
 * bind builds the binding only when both text views are found, and throws otherwise.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.emburse.allianz.travel.R;

public final class SpinnerSelectLanguageRowBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView originalLanguage;

    @NonNull
    public final TextView translatedLanguage;

    /**
     * originalLanguage and translatedLanguage are both TextViews, so passing them swapped compiles
     * and shows each name in the other's place.
     */
    public SpinnerSelectLanguageRowBinding(@NonNull ConstraintLayout root, @NonNull TextView originalLanguage, @NonNull TextView translatedLanguage) {
        this.root = root;
        this.originalLanguage = originalLanguage;
        this.translatedLanguage = translatedLanguage;
    }

    /**
     * Looks up originalLanguageTextView, then translatedLanguageTextView. id tracks the current
     * lookup, so the NullPointerException names the first one missing. No other child is required.
     */
    @NonNull
    public static SpinnerSelectLanguageRowBinding bind(@NonNull View root) {
        int id = R.id.originalLanguageTextView;
        TextView originalLanguage = ViewBindings.findChildViewById(root, id);
        if (originalLanguage != null) {
            id = R.id.translatedLanguageTextView;
            TextView translatedLanguage = ViewBindings.findChildViewById(root, id);
            if (translatedLanguage != null) {
                // Throws ClassCastException if root is not a ConstraintLayout.
                return new SpinnerSelectLanguageRowBinding((ConstraintLayout) root, originalLanguage, translatedLanguage);
            }
        }
        // getResourceName turns the int id into its full package:type/entry name. For example, if
        // the original text view is present and the translated one is missing, id still holds
        // R.id.translatedLanguageTextView here.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
