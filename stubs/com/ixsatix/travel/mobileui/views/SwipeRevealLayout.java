/*
 * Slides the main layer left over a fixed secondary layer by the secondary layer's width, by drag
 * or from code, and reports each state change to one listener. Unlike the library, which can
 * reveal from any of four edges and has a same-level mode where both layers move, this stub
 * reveals only from the right and keeps the secondary layer still.
 */
package com.ixsatix.travel.mobileui.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * Stand-in for SwipeRevealLayout of chauthai's swipe-reveal-layout library
 * (com.chauthai.swipereveallayout:swipe-reveal-layout, served from JitPack only, not from Maven
 * Central); the app kept it under this package. Same model as the library, drag edge right only:
 * the first child is the secondary layer (the buttons) laid at the right edge, the second child is
 * the main layer on top of it; swiping the main layer left reveals the buttons. States as in the
 * library: 0 closed, 1 closing, 2 open, 3 opening, 4 dragging.
 */
public class SwipeRevealLayout extends ViewGroup {

    public static final int STATE_CLOSE = 0;
    public static final int STATE_CLOSING = 1;
    public static final int STATE_OPEN = 2;
    public static final int STATE_OPENING = 3;
    public static final int STATE_DRAGGING = 4;

    /** Told of every state change (see the STATE_ constants). */
    public interface SwipeStateListener {
        void onSwipeStateChanged(int state);
    }

    private View mainView;
    private View secondaryView;
    private final Rect mainClosed = new Rect();
    private final Rect mainOpen = new Rect();
    private final Rect secondaryRect = new Rect();
    private final ViewDragHelper dragHelper;
    private int state = STATE_CLOSE;
    private boolean lockDrag = false;
    private boolean openOnLayout = false;
    private SwipeStateListener swipeStateListener;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
    }

    public void setSwipeStateListener(SwipeStateListener listener) {
        swipeStateListener = listener;
    }

    /** A locked layout ignores drags (it can still be opened or closed from code). */
    public void setLockDrag(boolean lock) {
        lockDrag = lock;
    }

    public boolean isDragLocked() {
        return lockDrag;
    }

    public boolean isOpened() {
        return state == STATE_OPEN;
    }

    public boolean isClosed() {
        return state == STATE_CLOSE;
    }

    public void open(boolean animation) {
        if (mainView == null || getWidth() == 0) {
            openOnLayout = true;
            setState(STATE_OPEN);
            return;
        }
        openOnLayout = false;
        if (animation) {
            setState(STATE_OPENING);
            dragHelper.smoothSlideViewTo(mainView, mainOpen.left, mainOpen.top);
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            dragHelper.abort();
            mainView.layout(mainOpen.left, mainOpen.top, mainOpen.right, mainOpen.bottom);
            setState(STATE_OPEN);
        }
    }

    public void close(boolean animation) {
        openOnLayout = false;
        if (mainView == null || getWidth() == 0) {
            setState(STATE_CLOSE);
            return;
        }
        if (animation) {
            setState(STATE_CLOSING);
            dragHelper.smoothSlideViewTo(mainView, mainClosed.left, mainClosed.top);
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            dragHelper.abort();
            mainView.layout(mainClosed.left, mainClosed.top, mainClosed.right, mainClosed.bottom);
            setState(STATE_CLOSE);
        }
    }

    private void setState(int newState) {
        if (state != newState) {
            state = newState;
            if (swipeStateListener != null) {
                swipeStateListener.onSwipeStateChanged(newState);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() >= 2) {
            secondaryView = getChildAt(0);
            mainView = getChildAt(1);
        } else if (getChildCount() == 1) {
            mainView = getChildAt(0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth());
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        int width = resolveSize(maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(maxHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        // The main layer fills the row; the secondary layer takes the row's height.
        int innerWidth = width - getPaddingLeft() - getPaddingRight();
        int innerHeight = height - getPaddingTop() - getPaddingBottom();
        if (mainView != null) {
            mainView.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY));
        }
        if (secondaryView != null) {
            secondaryView.measure(MeasureSpec.makeMeasureSpec(Math.min(secondaryView.getMeasuredWidth(), innerWidth), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = r - l - getPaddingRight();
        if (mainView != null) {
            mainClosed.set(left, top, left + mainView.getMeasuredWidth(), top + mainView.getMeasuredHeight());
        }
        int secondaryWidth = secondaryView == null ? 0 : secondaryView.getMeasuredWidth();
        if (secondaryView != null) {
            secondaryRect.set(right - secondaryWidth, top, right, top + secondaryView.getMeasuredHeight());
            secondaryView.layout(secondaryRect.left, secondaryRect.top, secondaryRect.right, secondaryRect.bottom);
        }
        mainOpen.set(mainClosed.left - secondaryWidth, mainClosed.top, mainClosed.right - secondaryWidth, mainClosed.bottom);
        if (mainView != null) {
            Rect at = (openOnLayout || state == STATE_OPEN) ? mainOpen : mainClosed;
            mainView.layout(at.left, at.top, at.right, at.bottom);
            if (openOnLayout) {
                openOnLayout = false;
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (lockDrag || mainView == null) {
            return super.onInterceptTouchEvent(ev);
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (lockDrag || mainView == null) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private final class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            if (lockDrag || child != mainView) {
                return false;
            }
            dragHelper.captureChildView(mainView, pointerId);
            return false;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return Math.max(mainOpen.left, Math.min(left, mainClosed.left));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return child.getTop();
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return mainClosed.left - mainOpen.left;
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int middle = (mainOpen.left + mainClosed.left) / 2;
            // Any leftward release velocity opens and any rightward one closes, however slow, and
            // only a zero velocity falls back to the halfway test. The library instead lets
            // velocity decide only past a minimum fling speed and otherwise uses the halfway
            // point.
            if (xvel < 0 || (xvel == 0 && mainView.getLeft() < middle)) {
                open(true);
            } else {
                close(true);
            }
        }

        @Override
        public void onViewDragStateChanged(int dragState) {
            if (dragState == ViewDragHelper.STATE_DRAGGING) {
                setState(STATE_DRAGGING);
            } else if (dragState == ViewDragHelper.STATE_IDLE && mainView != null) {
                setState(mainView.getLeft() == mainClosed.left ? STATE_CLOSE : STATE_OPEN);
            }
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            ViewCompat.postInvalidateOnAnimation(SwipeRevealLayout.this);
        }
    }
}
