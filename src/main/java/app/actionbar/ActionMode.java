/*
 * Defines the abstract base for a contextual action mode: subclasses supply the menu, title,
 * subtitle, custom view and lifecycle, while the base keeps only an arbitrary tag and the
 * title-optional flag. ActionModeCallback is how owners react to the mode being created, prepared,
 * having an item clicked and being destroyed.
 */
package app.actionbar;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

public abstract class ActionMode {

    /**
     * Free slot for caller data; nothing in the mode reads it.
     */
    private Object tag;
    /**
     * isTitleOptional reads only this field, so an overriding setter has to call super to keep it
     * current.
     */
    private boolean titleOptional;

    public interface ActionModeCallback {
        boolean onCreateActionMode(ActionMode actionMode, Menu menu);

        boolean onPrepareActionMode(ActionMode actionMode, Menu menu);

        boolean onActionItemClicked(ActionMode actionMode, MenuItem item);

        void onDestroyActionMode(ActionMode actionMode);
    }

    public abstract void finish();

    public abstract View getCustomView();

    public abstract Menu getMenu();

    public abstract MenuInflater getMenuInflater();

    public abstract CharSequence getSubtitle();

    public Object getTag() {
        return tag;
    }

    public abstract CharSequence getTitle();

    public boolean isTitleOptional() {
        return titleOptional;
    }

    public abstract void invalidate();

    public abstract boolean isUiFocusable();

    public abstract void setCustomView(View view);

    public abstract void setSubtitle(int resId);

    public abstract void setSubtitle(CharSequence subtitle);

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public abstract void setTitle(int resId);

    public abstract void setTitle(CharSequence title);

    public void setTitleOptional(boolean titleOptional) {
        this.titleOptional = titleOptional;
    }
}
