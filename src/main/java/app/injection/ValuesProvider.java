/*
 * One getter, returning the list of LifecycleListener values.
 */
package app.injection;

import java.util.List;

import app.lifecycle.LifecycleListener;

public interface ValuesProvider {

    List<LifecycleListener> getValues();
}
