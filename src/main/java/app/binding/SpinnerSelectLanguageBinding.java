/*
 * Binds an already-inflated language selector row by looking up its children by id, and fails if
 * any required child is absent. bind checks six ids in a fixed order and keeps the expand arrow
 * and the original and translated language texts. It only checks that the two separators and the
 * language image exist.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.emburse.allianz.travel.R;

public final class SpinnerSelectLanguageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView expandArrow;

    @NonNull
    public final TextView originalLanguage;

    @NonNull
    public final TextView translatedLanguage;

    public SpinnerSelectLanguageBinding(@NonNull ConstraintLayout root, @NonNull ImageView expandArrow, @NonNull TextView originalLanguage, @NonNull TextView translatedLanguage) {
        this.root = root;
        this.expandArrow = expandArrow;
        this.originalLanguage = originalLanguage;
        this.translatedLanguage = translatedLanguage;
    }

    @NonNull
    public static SpinnerSelectLanguageBinding bind(@NonNull View root) {
        // Each lookup runs only when all earlier ones succeeded. For example, with bottomSeparator
        // present but expandArrow missing, id stays R.id.expandArrow and the throw reports that
        // name without searching for the rest.
        int id = R.id.bottomSeparator;
        if (ViewBindings.findChildViewById(root, id) != null) {
            id = R.id.expandArrow;
            ImageView expandArrow = ViewBindings.findChildViewById(root, id);
            if (expandArrow != null) {
                id = R.id.languageImageView;
                // The language image and both separators are required but not stored.
                if ((ImageView) ViewBindings.findChildViewById(root, id) != null) {
                    id = R.id.originalLanguageTextView;
                    TextView originalLanguage = ViewBindings.findChildViewById(root, id);
                    if (originalLanguage != null) {
                        id = R.id.topSeparator;
                        if (ViewBindings.findChildViewById(root, id) != null) {
                            id = R.id.translatedLanguageTextView;
                            TextView translatedLanguage = ViewBindings.findChildViewById(root, id);
                            if (translatedLanguage != null) {
                                // The cast to ConstraintLayout throws ClassCastException if the
                                // given root is any other type.
                                return new SpinnerSelectLanguageBinding((ConstraintLayout) root, expandArrow, originalLanguage, translatedLanguage);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the last attempted id into a readable name for the exception
        // message.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
