/*
 * Lets injection code set a config fragment's tracker bus through its protected inject method.
 */
package app.base;

import app.core.RxBus;

public final class FragmentInjector {
    public static void inject(BaseConfigFragment fragment, RxBus t) {
        fragment.injectTracker(t);
    }
}
