package com.selrono.app.ticking.adapter.itemcallback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row whose first child slides left, by a horizontal drag, to show the views behind it.
 * The list's OnSwipeItemTouchListener hands such drags to the row under the finger; touches on
 * other rows (the conversation rows are plain) go on to the rows.
 */
public class SwipeItemLayout extends FrameLayout {

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class OnSwipeItemTouchListener extends RecyclerView.SimpleOnItemTouchListener {
        private final int touchSlop;
        private SwipeItemLayout row;
        private float downX;

        public OnSwipeItemTouchListener(Context context) {
            touchSlop = android.view.ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView list, MotionEvent e) {
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = e.getX();
                Object child = list.findChildViewUnder(e.getX(), e.getY());
                row = child instanceof SwipeItemLayout ? (SwipeItemLayout) child : null;
            }
            return row != null && e.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(e.getX() - downX) > touchSlop;
        }

        @Override
        public void onTouchEvent(RecyclerView list, MotionEvent e) {
            if (row.getChildCount() > 1) {
                float dx = Math.min(0, e.getX() - downX);
                row.getChildAt(0).setTranslationX(Math.max(dx, -row.getChildAt(1).getWidth()));
            }
        }
    }
}
