/*
 * Sets the fragment's presenter field directly, as field injection does.
 */
package facts.view;

public final class FactsFragmentInjector {
    
    public static void injectPresenter(InstrumentFactsFragment fragment, DefaultFactsPresenter defaultFactsPresenter) {
        fragment.presenter = defaultFactsPresenter;
    }
}
