/*
 * Horizontally scrolling strip of ChipView items, all held in one inner horizontal LinearLayout
 * that both constructors create through initView. setChips appends chips with spacing margins, and
 * clearChips empties the container. The lookup methods walk the container's children in order to
 * find a chip by tag or by selected state. Touch events are reported to an optional
 * ScrollStateListener as the start or end of user interaction, and normal scrolling handling still
 * runs after that.
 */
package de.oblefen.net.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import de.oblefen.net.common.R;

import ui.widgets.ChipView;

public class ChipMenuView extends HorizontalScrollView {
    private LinearLayout chipContainer;
    private ScrollStateListener scrollStateListener;

    public ChipMenuView(Context context) {
        super(context);
        initView();
    }

    public ChipMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // fillViewport stretches the container to at least the view's width, so with
        // CENTER_HORIZONTAL gravity a row of chips that fits is centred, while a wider row
        // scrolls.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        chipContainer = new LinearLayout(getContext());
        chipContainer.setOrientation(LinearLayout.HORIZONTAL);
        chipContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(chipContainer, android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @SuppressWarnings("ConstantConditions")
    public void setChips(ChipView[] chips) {
        if (chips == null || chipContainer == null) {
            return;
        }
        int chipMenuItemMargin = getContext().getResources()
                .getDimensionPixelOffset(R.dimen.chip_menu_item_margin);
        // Chips are appended to any already present; to replace the set, call clearChips first.
        for (int i = 0; i < chips.length; i++) {
            ChipView chip = chips[i];
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            // Every chip gets left, top and bottom margins, but only the last one gets a right
            // margin. With three chips and margin m, that gives m at each end and exactly m
            // between neighbours instead of 2m.
            layoutParams.setMargins(
                    chipMenuItemMargin,
                    chipMenuItemMargin,
                    i == (chips.length - 1) ? chipMenuItemMargin : 0,
                    chipMenuItemMargin);
            chipContainer.addView(chip, layoutParams);
        }
    }

    public void clearChips() {
        if (chipContainer != null) {
            chipContainer.removeAllViews();
        }
    }

    /**
     * Returns the first child whose tag equals the argument, or null if that child is not a
     * ChipView, without searching further. The tag must be non-null.
     */
    public ChipView findChipByTag(Object tag) {
        for (int i = 0; i < chipContainer.getChildCount(); i++) {
            View child = chipContainer.getChildAt(i);
            if (tag.equals(child.getTag())) {
                return child instanceof ChipView ? (ChipView) child : null;
            }
        }
        return null;
    }

    /**
     * Position -1 means no chip is selected, and it becomes null here.
     */
    public ChipView getSelectedChip() {
        int selectedPosition = getSelectedPosition();

        View selectedView = selectedPosition != -1
                ? chipContainer.getChildAt(selectedPosition)
                : null;
        return selectedView instanceof ChipView ? (ChipView) selectedView : null;
    }

    /**
     * Every child must be a ChipView or the cast throws ClassCastException. Returns the index of
     * the first selected chip, or -1 if none is selected.
     */
    public int getSelectedPosition() {
        for (int i = 0; i < chipContainer.getChildCount(); i++) {
            ChipView chip = (ChipView) chipContainer.getChildAt(i);
            if (chip.isSelected()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollStateListener != null) {
            // Only DOWN reports true and only UP or CANCEL report false; MOVE and other actions
            // send no notification.
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    scrollStateListener.onScrollStateChanged(true);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    scrollStateListener.onScrollStateChanged(false);
                    break;
            }
        }
        // The event is always passed on, so the listener only observes touches and never blocks
        // scrolling.
        return super.onTouchEvent(ev);
    }

    public void setScrollStateChangedListener(ScrollStateListener scrollStateListener) {
        this.scrollStateListener = scrollStateListener;
    }

    public interface ScrollStateListener {
        void onScrollStateChanged(boolean scrolling);
    }
}
