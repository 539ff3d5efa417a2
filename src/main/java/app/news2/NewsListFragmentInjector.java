/*
 * Sets the presenter field directly and passes the adapter through injectAdapter, which stores it
 * in the fragment's adapter field.
 */
package app.news2;

public final class NewsListFragmentInjector {

    public static void injectPresenter(InstrumentNewsListFragment instance, InstrumentNewsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAdapterField(InstrumentNewsListFragment instance, NewsListAdapter adapter) {
        instance.injectAdapter(adapter);
    }
}
