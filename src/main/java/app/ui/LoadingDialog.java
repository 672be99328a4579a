/*
 * Full-screen translucent progress dialog with a tinted loading icon that spins continuously and
 * an optional message. create sets the no-title window feature before the dialog is shown.
 * Cancelling the dialog finishes the owning activity when the context is one.
 */
package app.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.emburse.allianz.travel.R;

import app.startup2.DrawableHelper;

public final class LoadingDialog extends ProgressDialog implements DialogInterface.OnCancelListener {
    public final String message;
    public final Context context;
    public TextView messageView;

    public LoadingDialog(Context context, String message) {
        super(context, android.R.style.Theme_Translucent);
        this.context = context;
        this.message = message;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Cancelling closes the whole activity, not just the dialog, and create makes the dialog
        // cancelable.
        if (this.context != null && (this.context instanceof Activity)) {
            ((Activity) this.context).finish();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setOnCancelListener(this);
        setContentView(R.layout.fragment_loading_dialog);
        this.messageView = (TextView) findViewById(R.id.loading_text);
        ImageView imageView = (ImageView) findViewById(R.id.loading_icon);
        imageView.setImageDrawable(DrawableHelper.getTintedDrawable(getContext(), R.drawable.loading_icon, R.color.secondary));
        // The pivot sits at half the view's own width and height (type 1 is relative to self), so
        // the icon spins around its center. One linear turn takes 5000 ms and repeats without end.
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(5000L);
        imageView.startAnimation(rotateAnimation);
        // A null message leaves the layout's own loading text in place.
        if (this.message != null) {
            this.messageView.setText(this.message);
        }
    }

    @Override
    public final void show() {
        // Skips showing a dialog that is already visible, so repeated showProgress calls don't
        // show it twice.
        if (!isShowing()) {
            super.show();
        }
    }

    public static LoadingDialog create(Context context, String message) {
        LoadingDialog loadingDialog = new LoadingDialog(context, message);
        // The window feature is requested here, before onCreate sets the content view, which is
        // when such requests must be made.
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setIndeterminate(true);
        loadingDialog.setCancelable(true);
        return loadingDialog;
    }
}
