/*
 * Runs an action mode inside an ActionBarContextView: title, subtitle, custom view and overflow
 * are forwarded to that view, while the owner's callback prepares the menu and handles clicks. The
 * constructor builds a MenuBuilder and registers this object as its callback, so item selections
 * and menu mode changes flow back through onMenuItemSelected and onMenuModeChange to the owner.
 * finish sends an accessibility event and then notifies the callback at most once.
 */
package app.actionbar;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public class ContextActionMode extends ActionMode implements MenuBuilder.Callback {

    private boolean floating;
    private ActionBarContextView contextView;
    private ActionMode.ActionModeCallback callback;
    /**
     * Held weakly so the mode does not keep a removed view alive; getCustomView returns null once
     * the view has been collected.
     */
    private WeakReference<View> customViewRef;
    private MenuBuilder menu;
    private Context context;
    /**
     * Set by the first finish call; later calls return early, so onDestroyActionMode is delivered
     * only once.
     */
    private boolean finished;

    public ContextActionMode(Context context, ActionBarContextView contextView, ActionMode.ActionModeCallback callback,
                             boolean isFloating) {
        this.context = context;
        this.contextView = contextView;
        this.callback = callback;
        // Built on the context view's Context rather than the constructor's Context. Items default
        // to showing as actions when room allows.
        this.menu = new MenuBuilder(contextView.getContext())
                .setDefaultShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        this.menu.setCallback(this);
        this.floating = isFloating;
    }

    @Override
    public void finish() {
        if (this.finished) {
            return;
        }
        this.finished = true;

        this.contextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        this.callback.onDestroyActionMode(this);
    }

    @Override
    public View getCustomView() {
        return customViewRef != null ? customViewRef.get() : null;
    }

    @Override
    public Menu getMenu() {
        return menu;
    }

    @Override
    public MenuInflater getMenuInflater() {
        return new SupportMenuInflater(contextView.getContext());
    }

    @Override
    public CharSequence getSubtitle() {
        return contextView.getSubtitle();
    }

    @Override
    public CharSequence getTitle() {
        return contextView.getTitle();
    }

    @Override
    public void invalidate() {
        // Re-runs the owner's onPrepareActionMode on the existing menu instead of rebuilding it.
        this.callback.onPrepareActionMode(this, menu);
    }

    @Override
    public boolean isUiFocusable() {
        return floating;
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        // Lets the owner re-prepare the menu before the overflow is shown, so the overflow
        // displays the updated items.
        this.invalidate();
        this.contextView.showOverflowMenu();
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return this.callback.onActionItemClicked(this, item);
    }

    @Override
    public void setCustomView(View view) {
        this.contextView.setCustomView(view);
        this.customViewRef = view != null ? new WeakReference<View>(view) : null;
    }

    @Override
    public void setSubtitle(int resId) {
        // The string is resolved through the Context passed to the constructor, not through the
        // context view's Context.
        this.setSubtitle(this.context.getString(resId));
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        this.contextView.setSubtitle(subtitle);
    }

    @Override
    public void setTitle(int resId) {
        this.setTitle(this.context.getString(resId));
    }

    @Override
    public void setTitle(CharSequence title) {
        this.contextView.setTitle(title);
    }

    @Override
    public void setTitleOptional(boolean titleOptional) {
        super.setTitleOptional(titleOptional);
        this.contextView.setTitleOptional(titleOptional);
    }
}
