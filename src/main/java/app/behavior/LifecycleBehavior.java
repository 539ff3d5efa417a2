package app.behavior;

import app.market.LifecycleEvent;

/** Plugin of BaseActivity that receives the activity's lifecycle events. */
public interface LifecycleBehavior {
    void onLifecycleEvent(LifecycleEvent event);
}
