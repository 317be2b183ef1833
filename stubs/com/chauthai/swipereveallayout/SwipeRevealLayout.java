// Stand-in for SwipeRevealLayout (com.chauthai.swipereveallayout), a row that is swiped left to
// reveal a secondary view behind it.
package com.chauthai.swipereveallayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Holds two children: the first is the secondary view, laid out at the right edge, the second is
 * the main view drawn over it. Dragging the main view left by more than half the secondary view's
 * width opens the layout; anything less closes it again.
 */
public class SwipeRevealLayout extends ViewGroup {

    /** Told when a drag or an open/close call settles the layout open or closed. */
    interface StateListener {
        void onStateChanged(SwipeRevealLayout layout, boolean opened);
    }

    private static final int ANIMATION_MS = 200;

    private final int touchSlop;
    private boolean opened;
    /** How far the main view is moved left, 0 (closed) to the secondary view's width (open). */
    private int dragOffset;
    private float downX;
    private float downY;
    private int downOffset;
    private boolean dragging;
    private ValueAnimator animator;
    private StateListener stateListener;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void open(boolean animation) {
        settle(true, animation);
    }

    public void close(boolean animation) {
        settle(false, animation);
    }

    public boolean isOpened() {
        return opened;
    }

    void setStateListener(StateListener listener) {
        stateListener = listener;
    }

    private View mainView() {
        return getChildAt(getChildCount() - 1);
    }

    private int secondaryWidth() {
        return getChildCount() < 2 ? 0 : getChildAt(0).getMeasuredWidth();
    }

    private void settle(boolean open, boolean animation) {
        boolean changed = opened != open;
        opened = open;
        if (animator != null) {
            animator.cancel();
        }
        int target = open ? secondaryWidth() : 0;
        if (animation && isLaidOut() && target != dragOffset) {
            animator = ValueAnimator.ofInt(dragOffset, target);
            animator.setDuration(ANIMATION_MS);
            animator.addUpdateListener(a -> moveMainView((Integer) a.getAnimatedValue()));
            animator.start();
        } else {
            // Before the first layout the width is unknown; onLayout places the view by state.
            moveMainView(target);
        }
        if (changed && stateListener != null) {
            stateListener.onStateChanged(this, open);
        }
    }

    private void moveMainView(int offset) {
        dragOffset = offset;
        View main = mainView();
        if (main != null) {
            main.layout(-offset, 0, main.getMeasuredWidth() - offset, main.getMeasuredHeight());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            height = Math.max(height, child.getMeasuredHeight());
        }
        width = resolveSize(width, widthMeasureSpec);
        height = resolveSize(height, heightMeasureSpec);
        // Children that match the parent take the size settled above.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            int childWidth = lp.width == LayoutParams.MATCH_PARENT ? width : child.getMeasuredWidth();
            int childHeight = lp.height == LayoutParams.MATCH_PARENT ? height : child.getMeasuredHeight();
            child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        if (getChildCount() > 1) {
            View secondary = getChildAt(0);
            secondary.layout(width - secondary.getMeasuredWidth(), 0, width, secondary.getMeasuredHeight());
        }
        if (!dragging && (animator == null || !animator.isRunning())) {
            dragOffset = opened ? secondaryWidth() : 0;
        }
        moveMainView(dragOffset);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getChildCount() < 2) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    // A sideways drag belongs to this row: the child's click is cancelled and the
                    // list does not scroll.
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                return false;
            default:
                dragging = false;
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getChildCount() < 2) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                int offset = downOffset - (int) (ev.getX() - downX);
                moveMainView(Math.max(0, Math.min(secondaryWidth(), offset)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                settle(dragOffset > secondaryWidth() / 2, true);
                return true;
            default:
                return true;
        }
    }

    private void startDrag(MotionEvent ev) {
        if (animator != null) {
            animator.cancel();
        }
        downX = ev.getX();
        downY = ev.getY();
        downOffset = dragOffset;
    }
}
