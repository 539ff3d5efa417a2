/*
 * Static helpers that set AnalysisDetailActivity's presenter field directly and pass an event bus
 * to its setEventBus.
 */
package analysis;

import app.core.RxBus;

public final class AnalysisDetailInjector {

    public static void setPresenter(AnalysisDetailActivity instance, AnalysisDetailPresenter
            object) {
        instance.presenter = object;
    }

    public static void injectEventBus(AnalysisDetailActivity instance, RxBus eventBus) {
        instance.setEventBus(eventBus);
    }
}
