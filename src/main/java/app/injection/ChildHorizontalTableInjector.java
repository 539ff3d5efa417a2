/*
 * Two inject overloads, one per facts-table fragment type, both filled by
 * ChildHorizontalTableComponent.
 */
package app.injection;

import de.oblefen.net.common.ui.factstable.ChildHorizontalTableFragment;
import de.oblefen.net.share.ui.detail.facts.ChildShareVerticalTableFragment;

public interface ChildHorizontalTableInjector {

    void inject(ChildHorizontalTableFragment child);

    void inject(ChildShareVerticalTableFragment child);
}
