/*
 * Slides a floating action button (or a FloatingActionsMenu, collapsed first) down out of view
 * once the app bar offset moves 25 px in one direction, and slides it back after 25 px the other
 * way. It also lifts the button above a Snackbar. The first time layoutDependsOn sees an
 * AppBarLayout while the child is shown, it captures both views and registers an offset listener
 * that tracks scroll direction and calls hideFab or showFab. The hidden, hideAnimating and
 * isShowing flags stop each animation from being restarted, and a cancelled animation hands over
 * to the opposite one. Snackbar height is added to the bottom margin once, and removing a
 * dependency resets the margin.
 */
package de.oblefen.net.common.util.behavior;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;

import de.oblefen.net.common.R;

public class ScrollAwareFabBehavior extends CoordinatorLayout.Behavior<View>
{

    private AppBarLayout appBarLayout;

    private View fab;

    /**
     * Static, so every instance shares this one interpolator.
     */
    private static final Interpolator interpolator = new FastOutSlowInInterpolator();

    private boolean scrollingUp;
    private boolean scrollingDown;
    private boolean isShowing;
    private boolean hidden;
    private boolean hideAnimating;
    private int lastOffset;
    /**
     * The app bar offset at the latest direction switch; the 25 px threshold is measured from
     * here.
     */
    private int directionChangeOffset;

    private int snackbarHeight;
    private int bottomNavHeight;

    public ScrollAwareFabBehavior(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // This height is the bottom margin restored when a dependency is removed.
        bottomNavHeight = context.getResources().getDimensionPixelSize(R.dimen.bottom_navigation_height);
    }

    private void collapseFabMenu()
    {
        if (fab instanceof FloatingActionsMenu) {
            FloatingActionsMenu fabMenu = (FloatingActionsMenu) fab;
            if (fabMenu.isExpanded()) {
                fabMenu.collapse();
            }
        }
    }

    private void hideFab() {
        collapseFabMenu();

        // Set before the 200 ms animation starts, so the offset listener does not start a second
        // hide meanwhile.
        hideAnimating = true;
        ViewPropertyAnimator animator = fab.animate()
                .translationY(fab.getHeight())
                .setInterpolator(interpolator)
                .setDuration(200);

        animator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation)
            {
            }

            @Override
            public void onAnimationCancel(Animator animation)
            {
                hideAnimating = false;

                // If a hide is cancelled while no show is running, a show starts, so the button
                // returns to its resting position.
                if (!isShowing) {
                    showFab();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation)
            {
                hideAnimating = false;
                // Only a completed hide marks the button hidden and gone; showFab makes it visible
                // again when its animation starts.
                hidden = true;
                fab.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animator animation)
            {
            }
        });

        animator.start();
    }

    private void showFab()
    {
        isShowing = true;
        ViewPropertyAnimator animator = fab.animate()
                .translationY(0)
                .setInterpolator(interpolator)
                .setDuration(200);

        animator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation)
            {
                // Made visible at the start, so the slide-in is seen from its first frame.
                fab.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation)
            {
                isShowing = false;
                hidden = false;
            }

            @Override
            public void onAnimationCancel(Animator animation)
            {
                isShowing = false;

                // A show cancelled while no hide is running falls through to hiding the button.
                if (!hideAnimating) {
                    hideFab();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation)
            {
            }
        });

        animator.start();
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency)
    {
        // Captured only once, when both fields are still null; while the child is not shown, this
        // call returns false and capture waits.
        if (dependency instanceof AppBarLayout && appBarLayout == null && fab == null) {
            if (!child.isShown()) {
                return false;
            }

            fab = child;
            appBarLayout = (AppBarLayout) dependency;
            appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset)
                {
                    if (fab != null) {
                        // The offset is 0 when the app bar is fully expanded and grows more
                        // negative as it collapses. Example: the direction switched at -10, and at
                        // -35 the distance is 25, so the button hides if scrollingUp.
                        if (verticalOffset > lastOffset && !scrollingDown) {
                            scrollingUp = false;
                            scrollingDown = true;
                            directionChangeOffset = verticalOffset;

                        } else if (verticalOffset < lastOffset && !scrollingUp) {
                            scrollingDown = false;
                            scrollingUp = true;
                            directionChangeOffset = verticalOffset;
                        }


                        if (Math.abs(directionChangeOffset - verticalOffset) >= 25) {
                            if (scrollingUp && !hidden && !hideAnimating) {
                                hideFab();
                            } else if (scrollingDown && hidden && !isShowing) {
                                showFab();
                            }
                        }

                        lastOffset = verticalOffset;
                    }
                }
            });
        }

        // Any AppBarLayout or Snackbar layout is a dependency, even after the first app bar has
        // been captured.
        return dependency instanceof AppBarLayout || dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes, @ViewCompat.NestedScrollType int type)
    {
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency)
    {
        boolean returnValue = false;

        if (dependency instanceof Snackbar.SnackbarLayout && fab != null) {
            Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) dependency;
            CoordinatorLayout.LayoutParams fabLayoutParams = (CoordinatorLayout.LayoutParams) fab.getLayoutParams();
            // A snackbarHeight of 0 means the margin is not yet raised, so repeated change
            // callbacks add the height only once.
            if (snackbarHeight == 0) {
                snackbarHeight = snackbarLayout.getHeight();
                fabLayoutParams.bottomMargin += snackbarHeight;
                fab.setLayoutParams(fabLayoutParams);
            }

            // Returns true whenever a snackbar is handled, even when the margin was already
            // raised.
            returnValue = true;
        }

        return returnValue || super.onDependentViewChanged(parent, child, dependency);
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, View child, View dependency)
    {
        if (fab != null) {
            snackbarHeight = 0;
            CoordinatorLayout.LayoutParams fabLayoutParams = (CoordinatorLayout.LayoutParams) fab.getLayoutParams();
            // The margin is set to the bottom navigation height rather than to its value before
            // the snackbar.
            fabLayoutParams.bottomMargin = bottomNavHeight;
            fab.setLayoutParams(fabLayoutParams);
        }

        super.onDependentViewRemoved(parent, child, dependency);
    }
}
