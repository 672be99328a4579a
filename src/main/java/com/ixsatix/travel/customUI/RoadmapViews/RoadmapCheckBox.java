/*
 * A check box that keeps its own checked flag and swaps between two small circle icons: a check
 * mark when checked and a bordered shape when not. setChecked updates the flag, the base state and
 * the icon together, and isChecked reports only the flag.
 */
package com.ixsatix.travel.customUI.RoadmapViews;

import android.content.Context;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.emburse.allianz.travel.R;

import app.startup2.TransportIcons;

public class RoadmapCheckBox extends AppCompatCheckBox {
    public LayerDrawable checkedDrawable;
    public LayerDrawable uncheckedDrawable;
    public boolean checked;

    public RoadmapCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);

        checkedDrawable = TransportIcons.createCircleIcon(context, R.drawable.progress_item_check_complete, TransportIcons.IconSize.XSMALL);
        uncheckedDrawable = TransportIcons.createCircleIcon(context, R.drawable.generic_border_rect, TransportIcons.IconSize.XSMALL);

        // The flag has no initializer, so any value that setChecked stored while the super
        // constructor ran is kept. This line then applies the matching icon once both icons exist.
        this.setButtonDrawable(checked ? checkedDrawable : uncheckedDrawable);
    }

    @Override
    public final boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // The field is set first, so the drawable state and the listeners that super updates read
        // the new value from isChecked().
        this.checked = checked;
        super.setChecked(checked);
        this.setButtonDrawable(checked ? checkedDrawable : uncheckedDrawable);
    }
}
