package app.base;

import app.market.LifecycleEvent;

/**
 * Interface class holding callbacks for activity lifecycle events.
 */
public interface ActivityStateProxy {

    /**
     * Receives each lifecycle event forwarded from the hosting activity.
     */
    void onActivityState(LifecycleEvent state);

}
