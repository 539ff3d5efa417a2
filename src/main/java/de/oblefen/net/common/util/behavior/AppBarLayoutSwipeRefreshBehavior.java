/*
 * Keeps a pull-to-refresh layout enabled only while the app bar sits at the top and the current
 * gesture has not moved sideways past the touch slop. onDependentViewChanged records whether the
 * dependency is at y 0, and onInterceptTouchEvent remembers the down x and, on each move, enables
 * or disables the SwipeRefreshLayout. That layout is looked up once in the root view and then
 * cached. The two inputs arrive through separate callbacks, so each move decision uses the last
 * atTop value recorded.
 */
package de.oblefen.net.common.util.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import de.oblefen.net.common.R;

public class AppBarLayoutSwipeRefreshBehavior extends AppBarLayout.ScrollingViewBehavior
{

    private SwipeRefreshLayout swipeRefreshLayout;
    private int touchSlop;
    private float touchDownX;
    private boolean atTop;

    /**
     * With this constructor touchSlop stays 0, so any horizontal movement at all counts as
     * scrolling.
     */
    public AppBarLayoutSwipeRefreshBehavior()
    {
        super();
    }

    public AppBarLayoutSwipeRefreshBehavior(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency)
    {
        // Exact float comparison: any partial offset of the dependency counts as not at top.
        atTop = dependency.getY() == 0;

        // The tagged view's visibility flips once when the dependency's top reaches 0, and then
        // its tag is cleared, so later calls no longer find it by this tag.
        View view = parent.findViewWithTag("HANDLE_VISIBILITY");
        if (view != null) {
            if (dependency.getTop() == 0) {
                if (view.getVisibility() == View.VISIBLE) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
                view.setTag(null);
            }
        }

        return super.onDependentViewChanged(parent, child, dependency);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev)
    {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            MotionEvent event = MotionEvent.obtain(ev);
            // Only the x of the down event is kept; later moves are measured against it.
            touchDownX = event.getX();
            event.recycle();
        }
        else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Example: touchSlop 16, down at x 100, move to x 120 gives delta 20 > 16, so refresh
            // is disabled even when atTop is true.
            float deltaX = Math.abs(ev.getX() - touchDownX);
            boolean scrolling = deltaX > touchSlop;

            SwipeRefreshLayout swipeRefreshLayout = findSwipeRefreshLayout(parent);
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setEnabled(!scrolling && atTop);
            }
        }

        return super.onInterceptTouchEvent(parent, child, ev);
    }

    private SwipeRefreshLayout findSwipeRefreshLayout(CoordinatorLayout parent)
    {
        // The view is searched for only until it is found; after that the cached instance is
        // returned. The result is null when parent is null or no such view exists.
        if (swipeRefreshLayout == null) {
            View rootView = parent != null ? parent.getRootView() : null;
            if (rootView != null) {
                swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
            }
        }

        return swipeRefreshLayout;
    }
}
