/*
 * Activity base that hides the support action bar's own title and home icon and shows an inflated
 * custom layout instead, holding a centered title and a left icon with its own click container.
 * onCreate installs that layout and keeps the action bar and custom view in fields. Every setter
 * looks up children of customView, so none may run before onCreate. Coloring the toolbar also
 * tints the status bar a darker shade of the same color.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.emburse.allianz.travel.R;

public abstract class CenterTitleActivity extends ErrorHandlingActivity {
    public ActionBar actionBar;
    public View customView;


    /**
     * A disabled icon cannot be clicked and is dimmed to 30% opacity so its state is visible;
     * enabling it restores full opacity.
     */
    public final void setLeftViewEnabled(Boolean bool) {
        ImageView imageView = (ImageView) this.customView.findViewById(R.id.leftView);
        imageView.setEnabled(bool);
        if (bool) {
            imageView.setAlpha(1.0f);
        } else {
            imageView.setAlpha(0.3f);
        }
    }

    public final void setToolbarColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Scales the HSV value (brightness) by 0.8 to get the status bar color, so a value of 1.0
        // becomes 0.8 while hue and saturation stay the same.
        hsv[2] = hsv[2] * 0.8f;
        int statusBarColor = Color.HSVToColor(hsv);
        this.actionBar.setBackgroundDrawable(new ColorDrawable(color));
        // The status bar color only shows when the window draws system bar backgrounds and the
        // translucent-status flag is off.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(statusBarColor);
    }

    public final void setToolbarColorRes(@ColorRes int colorRes, Context context) {
        setToolbarColor(context.getResources().getColor(colorRes, null));
    }

    public final void setTitleText(String title) {
        // A null or empty title is ignored, which leaves the text view's previous text and
        // visibility unchanged.
        if (!TextUtils.isEmpty(title)) {
            TextView textView = (TextView) this.customView.findViewById(R.id.textView);
            textView.setVisibility(View.VISIBLE);
            textView.setText(title);
        }
    }

    public final void setTitleColor(@ColorRes int colorRes) {
        ((TextView) this.customView.findViewById(R.id.textView)).setTextColor(getResources().getColor(colorRes, null));
    }

    public final void setLeftView(Drawable drawable, View.OnClickListener onClickListener) {
        ((ImageView) this.customView.findViewById(R.id.leftView)).setImageDrawable(drawable);
        this.customView.findViewById(R.id.leftViewContainer).setOnClickListener(onClickListener);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActionBar supportActionBar = getSupportActionBar();
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.START);
        this.customView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.action_bar_center_text, null);
        this.actionBar = supportActionBar;
        supportActionBar.setDisplayShowHomeEnabled(false);
        this.actionBar.setDisplayShowTitleEnabled(false);
        // MATCH_PARENT in both directions makes the custom layout fill the bar, and the default
        // title and home icon are hidden first so only this layout shows.
        this.actionBar.setCustomView(this.customView, layoutParams);
        this.actionBar.setDisplayShowCustomEnabled(true);
        ((Toolbar) this.customView.getParent()).setContentInsetsAbsolute(0, 0);
    }
}
