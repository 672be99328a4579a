/*
 * Draws a rounded button whose fill, border and text colors switch between a normal set and a
 * pressed set while a touch is in progress. The six colors are kept as color resource ids, read
 * from layout attributes with defaults, and resolved through the context's resources each time
 * they are applied. The constructor creates the mutable background drawable that onTouchEvent,
 * setPressedAction and the setters all recolor. The enabled field, set by setEnabled, decides
 * whether touches change the look.
 */
package com.ixsatix.travel.mobileui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

import com.emburse.allianz.travel.R;

public class RoadmapRoundedButton extends AppCompatButton {

    /**
     * Each color field holds a resource id, not a packed color value.
     */
    public int pressedTextColor;
    public int pressedBackgroundColor;
    public int backgroundColor;
    public int textColor;
    public GradientDrawable backgroundDrawable;
    public Context context;
    public int borderColor;
    public int pressedBorderColor;

    public boolean enabled = true;

    public RoadmapRoundedButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attributeSet,
                R.styleable.RoadmapRoundedButton,
                0, 0);
        try {
            this.backgroundColor = a.getResourceId(R.styleable.RoadmapRoundedButton_rrb00_backgroundColor, android.R.color.white);
            this.pressedBackgroundColor = a.getResourceId(R.styleable.RoadmapRoundedButton_rrb01_pressedBackgroundColor, R.color.secondary_transparent);
            this.textColor = a.getResourceId(R.styleable.RoadmapRoundedButton_rrb04_textColor, R.color.primary);
            this.pressedTextColor = a.getResourceId(R.styleable.RoadmapRoundedButton_rrb05_pressedTextColor, R.color.white);
            this.borderColor = a.getResourceId(R.styleable.RoadmapRoundedButton_rrb02_borderColor, android.R.color.white);
            // The default is the border id just read, so without this attribute pressing leaves
            // the border color unchanged; this read must come after borderColor.
            this.pressedBorderColor = a.getResourceId(R.styleable.RoadmapRoundedButton_rrb03_pressedBorderColor, borderColor);
        } finally {
          // Recycling in finally releases the TypedArray even if a read throws.
          a.recycle();
        }
        setBackgroundResource(R.drawable.rounded_button);
        // mutate() gives this button its own drawable state, so recoloring does not change other
        // views using rounded_button; the cast requires that resource to inflate as a
        // GradientDrawable.
        backgroundDrawable = (GradientDrawable) getBackground().mutate();
        backgroundDrawable.setColor(context.getResources().getColor(backgroundColor));
        // The stroke width 2 is in pixels and is reused by every recolor.
        backgroundDrawable.setStroke(2, context.getResources().getColor(borderColor));
        backgroundDrawable.invalidateSelf();
        setTextColor(context.getResources().getColor(textColor));
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // The superclass result is returned only when the button is disabled.
        boolean flag = super.onTouchEvent(event);

        if(enabled) {
            flag = true;
            // A press such as DOWN then UP shows pressed colors, then restores normal ones; any
            // other action, including CANCEL, also restores them.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    setPressedAction(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Returning false on MOVE reports the event as unconsumed but keeps the
                    // current look.
                    flag = false;
                    break;
                default:
                    setPressedAction(false);
                    break;
            }
        }
        return flag;
    }

    /**
     * Only stores the id; it shows at the next press.
     */
    public void setBackgroundColorPressedRoadmap(int backgroundColorPressed) {
        pressedBackgroundColor = backgroundColorPressed;
    }

    public void setBackgroundColorRoadmap(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        backgroundDrawable.setColor(context.getResources().getColor(backgroundColor));
        backgroundDrawable.invalidateSelf();
        requestLayout();
    }

    public void setBorderColorRoadmap(int borderColor) {
        this.borderColor = borderColor;
        backgroundDrawable.setStroke(2, context.getResources().getColor(this.borderColor));
    }


    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Clickability follows enabled, so a disabled button does not take clicks.
        super.setClickable(enabled);
        this.enabled = enabled;
        if(enabled) {
            setAlpha(1.0f);
        } else {
            // A disabled button is drawn at 30% opacity.
            setAlpha(0.3f);
        }
    }

    /**
     * Applies the pressed set when true and the normal set when false, redrawing both drawable and
     * view.
     */
    public void setPressedAction(boolean pressed) {

        if(pressed) {

            backgroundDrawable.setColor(context.getResources().getColor(pressedBackgroundColor));
            backgroundDrawable.setStroke(2, context.getResources().getColor(pressedBorderColor));
            backgroundDrawable.invalidateSelf();
            setTextColor(context.getResources().getColor(pressedTextColor));
            invalidate();

        } else {
            backgroundDrawable.setColor(context.getResources().getColor(backgroundColor));
            backgroundDrawable.setStroke(2, context.getResources().getColor(borderColor));
            backgroundDrawable.invalidateSelf();
            setTextColor(context.getResources().getColor(textColor));
            invalidate();
        }

    }

    public void setTextColorPressedRoadmap(int textColorPressed) {
        pressedTextColor = textColorPressed;
    }

    public void setTextColorRoadmap(int textColor) {
        this.textColor = textColor;
        setTextColor(context.getResources().getColor(this.textColor));
        requestLayout();
    }
}
