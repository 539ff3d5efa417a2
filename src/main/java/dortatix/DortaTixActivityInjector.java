/*
 * Static helpers that set a DortaTixActivity's date picker factory and presenter by writing its
 * fields directly, and pass the event bus on to the activity's own injectStatusHelper.
 */
package dortatix;

import app.core.RxBus;
import app.fragment.factory.FragmentFactory;

public final class DortaTixActivityInjector {

    public static void setDatePickerFactory(final DortaTixActivity target, final FragmentFactory factory) {
        target.datePickerFactory = factory;
    }

    public static void setPresenter(final DortaTixActivity target, final LimitsDetailPresenter presenter) {
        target.presenter = presenter;
    }

    public static void injectStatusHelper(final DortaTixActivity target, final RxBus bus) {
        target.injectStatusHelper(bus);
    }
}
