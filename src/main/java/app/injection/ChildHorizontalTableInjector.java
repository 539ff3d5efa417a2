package app.injection;

import de.oblefen.net.common.ui.factstable.ChildHorizontalTableFragment;

/**
 * Implemented by ChildHorizontalTableComponent; it fills the fragment's injected members.
 */
public interface ChildHorizontalTableInjector {

    void inject(ChildHorizontalTableFragment child);
}
