package app.behavior;

import android.view.Menu;

import app.market.LoadState;

/** Plugin of BaseActivity that follows the options menu. The menu is null for INVALIDATED. */
public interface MenuListener extends LifecycleBehavior {
    void onMenuStateChanged(LoadState state, Menu menu);
}
