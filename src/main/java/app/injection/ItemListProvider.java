/*
 * One getter, returning the list of LifecycleBehavior items.
 */
package app.injection;

import java.util.List;

import app.behavior.LifecycleBehavior;

public interface ItemListProvider {

    List<LifecycleBehavior> getItems();
}
