/*
 * Static forwarders to the fragment's protected injection methods, callable from injection code in
 * this package.
 */
package app.index;

public final class IndexFragmentInjector {

    public static void injectAdapter(IndexInstrumentsFragment fragment, InstrumentGroupAdapter adapter) {
        fragment.injectAdapter(adapter);
    }

    public static void injectPresenter(IndexInstrumentsFragment fragment, IndexInstrumentsPresenter presenter) {
        fragment.injectPresenter(presenter);
    }
}
