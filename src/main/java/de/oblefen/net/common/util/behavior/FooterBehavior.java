/*
 * Slides a footer view up from the bottom as the user keeps scrolling down past the end of the
 * content, and moves the ViewPager up by the same amount. Dependency changes and layout passes
 * reset the footer to fully hidden (translation equal to its height) and the pager to 0. The reset
 * happens whenever the footer height, the pager page or the current page's RecyclerView item count
 * changes. Last seen values are kept in fields, where Integer.MIN_VALUE means not yet recorded.
 * Nested scroll callbacks then move the footer between hidden and a quarter-screen limit, and
 * pre-scroll takes vertical motion first while the footer is out.
 */
package de.oblefen.net.common.util.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.paging.TabPagerAdapter;

public class FooterBehavior extends CoordinatorLayout.Behavior<View>
{
    /**
     * Integer.MIN_VALUE marks no value recorded yet: for height and page the first check counts as
     * a change, for item count as no change.
     */
    private int lastViewHeight = Integer.MIN_VALUE;
    private int lastPageIndex = Integer.MIN_VALUE;
    private int lastItemCount = Integer.MIN_VALUE;

    /**
     * Set from the dependency in onDependentViewChanged and read by the layout and nested scroll
     * callbacks.
     */
    private ViewPager viewPager;
    private RecyclerView recyclerView;
    private int screenHeight = Integer.MIN_VALUE;

    public FooterBehavior()
    {
        super();
    }

    public FooterBehavior(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * The height is read once and cached, so later display changes are not picked up.
     */
    private int getScreenHeight(View view)
    {
        if (screenHeight == Integer.MIN_VALUE) {
            screenHeight = view.getResources().getDisplayMetrics().heightPixels;
        }

        return screenHeight;
    }

    /**
     * Depth-first search that returns the view itself if it is a RecyclerView. Otherwise it
     * returns the first RecyclerView among the children in order, searching each child group fully
     * before the next sibling. It returns null for null input or when nothing is found.
     */
    private RecyclerView findRecyclerView(ViewGroup view)
    {
        if (view != null) {
            if (view instanceof RecyclerView) {
                return (RecyclerView) view;
            }

            for (int i = 0; i < view.getChildCount(); i++) {
                View child = view.getChildAt(i);
                if (child instanceof RecyclerView) {
                    return (RecyclerView) child;
                }
                else if (child instanceof ViewGroup) {
                    RecyclerView found = findRecyclerView((ViewGroup) child);
                    if (found != null) {
                        return found;
                    }
                }
            }

        }

        return null;
    }

    /**
     * dy is subtracted from the current translation, so a positive dy lowers the translation and
     * reveals more footer, and a negative dy hides it. Example: 400 px footer at 400, dy 150 gives
     * 250.
     */
    private float computeTranslation(View view, float dy)
    {
        double displayHeight = getScreenHeight(view);

        // the footer may cover at most a quarter of the screen
        double limit = 0.25 * displayHeight;

        // The result is clamped to [minTop, height], where height means fully hidden. With a 2000
        // px screen the limit is 500. A 400 px footer gets minTop 0 because 500 < 400 is false,
        // so it can show fully. An 1800 px footer gets minTop 1300, so at most 500 px of it shows.
        int minTop = (int) limit < view.getHeight() ? view.getHeight() - (int) limit : 0;
        float translation = Math.max(minTop, Math.min(view.getHeight(), view.getTranslationY() - dy));

        return translation;
    }

    /**
     * True when a pager exists and either no page is recorded yet or its current item differs;
     * false without a pager.
     */
    private boolean hasPageChanged()
    {
        return viewPager != null && (lastPageIndex == Integer.MIN_VALUE || lastPageIndex != viewPager.getCurrentItem());
    }

    /**
     * As a side effect, refreshes the recyclerView field from the view of the adapter's current
     * fragment. The first call returns false, because no count has been recorded yet.
     */
    private boolean hasItemCountChanged()
    {
        boolean itemCountChanged;

        TabPagerAdapter pagerAdapter = viewPager != null && viewPager.getAdapter() instanceof TabPagerAdapter ? (TabPagerAdapter) viewPager.getAdapter() : null;
        Fragment fragment = pagerAdapter != null && pagerAdapter.getCurrentItem() instanceof Fragment ? (Fragment) pagerAdapter.getCurrentItem() : null;
        View view = fragment != null ? fragment.getView() : null;
        ViewGroup rootView = view instanceof ViewGroup ? (ViewGroup) view : null;
        RecyclerView findRecyclerView = findRecyclerView(rootView);
        recyclerView = findRecyclerView;
        itemCountChanged = lastItemCount != Integer.MIN_VALUE && recyclerView != null && recyclerView.getLayoutManager().getItemCount() != lastItemCount;

        return itemCountChanged;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency)
    {
        // Both ViewPager and RecyclerView siblings trigger callbacks, but onDependentViewChanged
        // acts only on a ViewPager.
        return dependency instanceof ViewPager || dependency instanceof RecyclerView;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency)
    {
        boolean layoutChanged = false;

        if (dependency instanceof ViewPager)
        {
            viewPager = (ViewPager) dependency;

            boolean hasPageChanged = hasPageChanged();
            boolean hasItemCountChanged = hasItemCountChanged();
            if (hasPageChanged || hasItemCountChanged) {
                View viewAtCurrentIndex = recyclerView;
                // Searching inside the RecyclerView just found returns that same view, because a
                // RecyclerView matches itself first.
                RecyclerView findRecyclerView = findRecyclerView(viewAtCurrentIndex instanceof ViewGroup ? (ViewGroup) viewAtCurrentIndex : null);
                recyclerView = findRecyclerView;
                // MIN_VALUE is stored when no list is found, so the next item-count check skips
                // the comparison.
                lastItemCount = recyclerView != null ? recyclerView.getLayoutManager().getItemCount() : Integer.MIN_VALUE;

                // Hides the footer fully and undoes the pager shift, and reports true only if
                // something actually moved.
                if (child.getTranslationY() != child.getHeight()) {
                    child.setTranslationY(child.getHeight());
                    layoutChanged = true;
                }

                if (viewPager.getTranslationY() != 0.0f) {
                    viewPager.setTranslationY(0.0f);
                    layoutChanged = true;
                }
            }

            // Recorded on every call after the checks, so the next call compares against this
            // page.
            lastPageIndex = viewPager.getCurrentItem();
        }

        return layoutChanged;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection)
    {
        // The coordinator places the child normally first, and then the translation is reset on
        // top of that placement.
        parent.onLayoutChild(child, layoutDirection);
        boolean layoutChanged = false;

        // The first pass, with no height recorded yet, counts as a change.
        boolean viewHeightChanged = lastViewHeight == Integer.MIN_VALUE || lastViewHeight != child.getHeight();

        boolean hasPageChanged = hasPageChanged();
        boolean hasItemCountChanged = hasItemCountChanged();

        if (viewHeightChanged || hasPageChanged || hasItemCountChanged) {
            if (child.getTranslationY() != child.getHeight()) {
                child.setTranslationY(child.getHeight());

                layoutChanged = true;
            }

            if (viewPager != null && viewPager.getTranslationY() != 0.0f) {
                viewPager.setTranslationY(0.0f);

                layoutChanged = true;
            }
        }

        lastViewHeight = child.getHeight();
        // Keeps the previous count when no RecyclerView is currently found.
        lastItemCount = recyclerView != null ? recyclerView.getLayoutManager().getItemCount() : lastItemCount;

        // Returns true because the child was already laid out by the parent call above.
        return true;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes, @ViewCompat.NestedScrollType int type)
    {
        // Only a purely vertical axis value is accepted; a value combining both axes is rejected.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onNestedScrollAccepted(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes, int type)
    {
        super.onNestedScrollAccepted(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type)
    {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        if (dyConsumed == 0 && dyUnconsumed > 0) { // nested scroll down but no consumption from nested scrolling child
            float translation = computeTranslation(child, dyUnconsumed);
            // The pager moves up by exactly the part of the footer that shows. Example: 400 px
            // footer hidden at 400, unconsumed 100 gives a translation of 300 and a pager offset
            // of -100.
            float viewPagerTranslation = translation - child.getHeight();
            if (translation != child.getTranslationY()) {
                child.setTranslationY(translation);
                viewPager.setTranslationY(viewPagerTranslation);
            }
        }
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed, int type)
    {
        // Runs only while the footer is at least partly visible, and it consumes all of dy even
        // when clamping absorbs only part of it. Example: translation 300, dy -150 gives 450,
        // clamped to 400, which hides the footer again.
        if (child.getTranslationY() < child.getHeight()) {
            float translation = computeTranslation(child, dy);
            float viewPagerTranslation = translation - child.getHeight();

            if (child.getTranslationY() != translation) {
                child.setTranslationY(translation);
                viewPager.setTranslationY(viewPagerTranslation);
            }

            consumed[1] = dy;
        }
    }
}
