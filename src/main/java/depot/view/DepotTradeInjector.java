/*
 * Assigns a string directly to a presenter's injected requestedField, outside injection.
 */
package depot.view;

public final class DepotTradeInjector {
    public static void setRequestedField(DepotTradePresenter instance, String instrumentName) {
        instance.requestedField = instrumentName;
    }
}
