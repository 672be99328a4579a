/*
 * Stand-in for com.andexert:expandablelayout (ExpandableLayout 1.x), which is not served here.
 * A header frame over a content frame that the app's own listeners (app.expandable, app.travel)
 * expand and collapse. Field names are the library's shrunk ones the app reads:
 * d = isAnimationRunning, e = isOpened, k = duration (ms), n = contentLayout.
 */
package com.andexert.expandablelayout.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class ExpandableLayout extends LinearLayout {
    public Boolean d = false;
    public Boolean e = false;
    public Integer k = 200;
    public FrameLayout n;
    private FrameLayout headerLayout;

    public ExpandableLayout(Context context) {
        super(context);
        init(context);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        inflateFrom(context, attrs);
    }

    public ExpandableLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
        inflateFrom(context, attrs);
    }

    /** As the library does: the layouts named by app:el_headerLayout and app:el_contentLayout fill the two frames. */
    private void inflateFrom(Context context, AttributeSet attrs) {
        inflateInto(context, attrs, "el_headerLayout", headerLayout);
        inflateInto(context, attrs, "el_contentLayout", n);
    }

    private static void inflateInto(Context context, AttributeSet attrs, String attr, FrameLayout frame) {
        int id = context.getResources().getIdentifier(attr, "attr", context.getPackageName());
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        int layout = a.getResourceId(0, 0);
        a.recycle();
        if (layout != 0) LayoutInflater.from(context).inflate(layout, frame, true);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        headerLayout = new FrameLayout(context);
        n = new FrameLayout(context);
        n.setVisibility(View.GONE);
        addView(headerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(n, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public FrameLayout getHeaderLayout() {
        return headerLayout;
    }

    public FrameLayout getContentLayout() {
        return n;
    }

    public Boolean isOpened() {
        return e;
    }

    public void show() {
        n.setVisibility(View.VISIBLE);
        e = true;
    }

    public void hide() {
        n.setVisibility(View.GONE);
        e = false;
    }
}
