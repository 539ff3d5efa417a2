/*
 * Assigns the two injected fields of a ShareDetailFragment. It works from this class because those
 * fields are package-private.
 */
package app.sharedetail2;

public final class ShareDetailFragment_MembersInjector {

    public static void injectAdapter(ShareDetailFragment instance, ShareTableAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectPresenter(ShareDetailFragment instance, ShareDetailPresenter presenter) {
        instance.presenter = presenter;
    }
}
